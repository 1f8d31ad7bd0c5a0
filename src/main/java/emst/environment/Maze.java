/*
 * Simulates agents moving in a maze grid, where each SimulatedAgent carries LOCATION, MARKER and
 * COUNT attributes. init sets these up and then marks the agent's current cell. An action code is
 * looked up among the registered actuators, and the chosen actuator changes the agent. Afterwards
 * its new cell is marked and the views are updated with the returned message. Sensing is delegated
 * to the Sensor given at construction, and placing an agent always goes through init, so its
 * marker and action count restart.
 */
package emst.environment;

import java.util.Hashtable;

import unalcol.agents.Action;
import unalcol.agents.Agent;
import unalcol.agents.AgentProgram;
import unalcol.agents.Percept;
import unalcol.agents.simulate.Environment;
import unalcol.agents.simulate.SimulatedAgent;
import unalcol.types.collection.vector.Vector;

public class Maze extends Environment{
	
	public static final String LOCATION = "location";
	public static final String MARKER = "marker";
	public static final String COUNT = "count";
	
	/**
	 * Holds the last message from act or from an unknown action; being static, it is shared by
	 * every Maze instance.
	 */
	public static String msg = null;
	
	protected MazeStructure structure;
	
	protected Hashtable<String, Actuator> actuators = new Hashtable<String, Actuator>();
	protected Sensor sensor;
	
	/**
	 * Constructs a maze with an agent.
	 * @param _agent
	 */
	public Maze(Agent _agent, MazeStructure _structure, Sensor _sensor){		
		super(_agent);
		structure = _structure;
		sensor = _sensor;
		init();
	}
	
	/**
	 * Constructs an environment by giving some agents.
	 * @param _agents
	 * @param _sensor 
	 */
	public Maze(Vector<Agent> _agents, MazeStructure _structure, Sensor _sensor) {
		super(_agents);
		structure = _structure;
		sensor = _sensor;
		init();
	}
	
	public void addActuator(Actuator act){
		actuators.put(act.getCode(),act);
	}
	
	public MazeStructure getStructure(){
		return structure;
	}
	
	/**
	 * Each agent is placed again at its stored coordinates, which clamps them to the new size and
	 * runs init, giving a fresh Marker built on the new structure.
	 */
	public void setStructure(MazeStructure _structure){
		structure = _structure;
		for(Agent agent : agents){
			AgentLocation data = (AgentLocation)((SimulatedAgent)agent).getAttribute(LOCATION);
			setAgentLocation((SimulatedAgent)agent, data.x, data.y, data.dir);
		}
	}
	
	public void setAgentLocation(int id, int x, int y){
		SimulatedAgent agent = (SimulatedAgent)getAgent(id);
		AgentLocation data = (AgentLocation)agent.getAttribute(LOCATION);
		// Targeting the cell the agent already occupies turns it instead: direction advances by
		// one modulo 4, e.g. 3 becomes 0.
		setAgentLocation(agent, x, y, x == data.x && y == data.y ? (data.dir + 1)%4 : data.dir);
	}
	
	public void setAgentLocation(int id, int x, int y, int dir){
		setAgentLocation((SimulatedAgent)getAgent(id), x, y, dir);
	}
	
	public void setAgentLocation(SimulatedAgent agent, int x, int y, int dir){
		// Off-grid coordinates are clamped per axis, e.g. with size 10, (-3, 12) becomes (0, 9).
		if(structure.isValidLocation(x, y))
			agent.setAttribute(LOCATION, new AgentLocation(x,y,dir));
		else
			agent.setAttribute(LOCATION, new AgentLocation(getCloser(x, structure.size), getCloser(y,structure.size),dir));
		agent.status = 2;
		// init replaces the Marker and zeroes COUNT, so the visit history and action count restart
		// from this cell.
		init(agent);
	}
	
	public int getCloser(int x, int size){
		if(x < 0)
			return 0;
		return x < size ? x : size-1;
	}
	
	/**
	 * Returns the actions that this environment can execute.
	 */
	public Vector<Action> actions() {
		Vector<Action> acts = new Vector<Action>();
		for(String key: actuators.keySet())
			acts.add(new Action(key));
		return acts;		
	}
	
	public void init(){
		for(Agent agent: agents)
			init(agent);
	}
	
	public void init(Agent agent){
		SimulatedAgent simagent = (SimulatedAgent) agent;
		// An existing location is kept; only MARKER and COUNT are always replaced.
		if(simagent.getAttribute(LOCATION) == null)
			simagent.setAttribute(LOCATION, new AgentLocation());
		simagent.setAttribute(MARKER, new Marker(structure));
		simagent.setAttribute(COUNT, 0);
		markAgentLocation(simagent);
		agent.init();
	}
	
	public void markAgentLocation(SimulatedAgent agent){
		MarkerManager.markAgentLocation(agent);
	}
	
	/**
	 * Executes the action on the agent
	 * @param agent Agent that will execute the action
	 * @param action Action that the agent will execute
	 */
	public boolean act(Agent agent, Action action){
		boolean done = false;
		if(action != null){
			if(delay > 0)
				agent.sleep(delay);
			// The percept is taken before the action runs, so the actuator receives the state it
			// acts on.
			Percept in = sense(agent);
			msg = perform(agent, action.getCode(), in);
			// Marking after perform records the cell the action moved the agent to.
			markAgentLocation((SimulatedAgent)agent);
			done = true;
			updateViews(msg);
		}
		return done;
	}
	
	public String perform(Agent agent, String code, Percept prcpt){
		Actuator actuator = actuators.get(code);
		if(actuator != null){
			// Every known action except the one coded "die" adds one to COUNT; unknown codes add
			// nothing.
			if(!actuator.getCode().equals("die"))
				count((SimulatedAgent)agent);
			return actuator.perform((SimulatedAgent)agent, prcpt);
		}
		else
			return msg = new StringBuilder("Error[Unknown action ").append(code).append(". Action not executed]").toString();
	}
	
	private void count(SimulatedAgent agent){
		int count = ((Integer)agent.getAttribute(COUNT)).intValue();
		agent.setAttribute(COUNT, count+1);		
	}
	
	public int getActionsCount(int index){
		return ((Integer)((SimulatedAgent)agents.get(index)).getAttribute(COUNT)).intValue();
	}
	
	/**
	 * Lets every agent perceive and act once
	 */
	public void act(){
		for(Agent agent: agents)
			act(agent, agent.getProgram().compute(sense(agent)));
	}

	public Vector<Marker> getMarkers(){
		return MarkerManager.getMarkers(agents);	
	}
	
	public Marker getMarker(int index){
		return MarkerManager.getMarker(index, agents);
	}
	
	public Percept sense(Agent agent){
		return sensor.sense(agent, this);
	}
	
	public AgentLocation getAgentLocation(int id){
		SimulatedAgent agent = (SimulatedAgent)getAgent(id);
		return (AgentLocation)agent.getAttribute(LOCATION);
	}	
		
	/**
	 * Adds a new agent to the agent set of the environment
	 * @return The result of adding the agent to the environment
	 */
	public boolean addAgent(AgentProgram program){
		SimulatedAgent agent = new SimulatedAgent(this, program);
		// init runs first, so the agent already carries LOCATION, MARKER and COUNT when it joins
		// the agent list.
		init(agent);
		return super.addAgent(agent);
	}
	
	/**
	 * Removes the agent that is in the position given by index 
	 * @param index The agent index
	 */
	public void removeAgent(int index){
		agents.remove(index);
	}
	
	public int size(){
		return structure.size*structure.size;
	}
	
	public boolean areThereAlive(){
		boolean ans = false;
		for(Agent agent:agents){
			// Any nonzero status counts as alive, including the 2 set by setAgentLocation.
			if(agent.status != 0){
				ans = true;
				break;
			}
		}
		return ans;
	}
	
	public boolean isInExit(int index){
		// Relies on the sensor's percept carrying a Boolean "exit" attribute.
		return ((Boolean)sense(getAgent(index)).getAttribute("exit")).booleanValue(); 
	}
}
