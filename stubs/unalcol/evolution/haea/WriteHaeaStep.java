// Stand-in for the unalcol library, which no registry serves: only the members this program calls.
package unalcol.evolution.haea;

import unalcol.descriptors.WriteDescriptors;

/**
 * Writes the step's descriptors, the ones registered for HaeaStep, as WriteDescriptors does.
 */
public class WriteHaeaStep extends WriteDescriptors {
}
