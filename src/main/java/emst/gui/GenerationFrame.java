package emst.gui;

import emst.environment.MazeStructure;
import emst.environment.generate.ExitLocator;
import emst.environment.generate.MazeGenerator;
import emst.environment.generate.exits.ThreeWalls;
import emst.environment.generate.walls.ModifiedWilson;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.Writer;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import unalcol.random.integer.IntUniform;
import unalcol.random.real.UniformGenerator;

/**
 * A dialog box to generate mazes
 * 
 */
public class GenerationFrame extends JFrame {
	/**
	 * Serial ID for Persistence
	 */
	private static final long serialVersionUID = -1095127030110041061L;
	
	/**
	 * For choosing where to save the mazes
	 */
	private JLabel folderLabel = new JLabel("Folder:");
	private JTextField folderTextField = new JTextField();
	private JButton folderButton = new JButton("Choose");

	/**
	 * For specifying the name of the saved files
	 */
	private JLabel filesNameLabel = new JLabel("Files name");
	private JTextField filesNameTextField = new JTextField();
	
	/**
	 * For creating the mazes
	 */
	private JButton generateButton = new JButton("Generate");
	
	/**
	 * For controlling the maze size
	 */
	protected JSpinner minMazeSizeSpinner, maxMazeSizeSpinner;
	
	/**
	 * For controlling the probability of the Wilson maze generation
	 * algorithm
	 */
	protected JSpinner minProbabilitySpinner;
	protected JSpinner maxProbabilitySpinner;
	
	/**
	 * For controlling the number exits
	 */
	protected JSpinner minExitsSpinner;
	protected JSpinner maxExitsSpinner;
	
	/**
	 * For controlling the number of mazes to generate
	 */
	protected JSpinner numberSpinner;
	
	/**
	 * Default maze size for generation, default step for generation by probabilities and
	 * limits for mazes size, probabilities and exits number
	 */
	protected int maxMazeSize = 250, minMazeSize = 10, initialSize = 15;
	protected double initialProbability = 0.25, probalityStep = 0.05;
	protected int maxExitAmount = 20;
	
	/**
	 * For selecting the destination folder
	 */
	protected JFileChooser folder = new JFileChooser("./data");
	
	/**
	 * Generators 
	 */

	protected IntUniform sizegen, exitsgen;
	protected UniformGenerator probgen;
	protected MazeGenerator mazegen;
	protected ExitLocator exitloc;
	
	public GenerationFrame() {
		super("Maze Generation Tool");
		setSize(300, 350);

		// Add some components
		addComponents();

	}

	/**
	 * Opens the window
	 */
	public static void main(String[] args) {
		GenerationFrame frame = new GenerationFrame();
		frame.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		frame.setVisible(true);
	}

	private void addComponents() {
		// The main panel
		JPanel content = new JPanel();
		content.setLayout(new GridLayout(0, 1));

		initFolderPanel(content);
		initFilesNamePanel(content);
		initAlgorithmPanel(content);
		initGenerationPanel(content);

		getContentPane().add(content, BorderLayout.CENTER);
	}

	/**
	 * Create the folder selection panel
	 * 
	 * @param panel
	 */
	private void initFolderPanel(JPanel panel) {
		JPanel folderPanel = new JPanel();
		initFolderTextField();
		initFolderButton();
		folderPanel.add(folderLabel);
		folderPanel.add(folderTextField);
		folderPanel.add(folderButton);
		panel.add(folderPanel);
	}
	
	/**
	 * Initialize the folder text field containing the default folder
	 */
	private void initFolderTextField(){
		folderTextField.setToolTipText("Choose where mazes will be saved");
		folderTextField.setPreferredSize(new Dimension(150, 20));
		// Shows the chooser's starting directory, so the default save folder matches where the
		// chooser opens.
		folderTextField.setText(folder.getCurrentDirectory().getAbsolutePath());
		// The field is disabled so the folder can only change through the chooser dialog.
		folderTextField.setEnabled(false); // Avoiding Manual modification

	}
	
	/**
	 * Initialize the filesName text field containing the default name
	 * @param panel
	 */
	private void initFilesNamePanel(JPanel panel){
		JPanel filesName = new JPanel();
		filesNameTextField.setPreferredSize(new Dimension(150, 20));
		filesNameTextField.setText("maze");
		filesName.add(filesNameLabel);
		filesName.add(filesNameTextField);
		panel.add(filesName);
	}

	/**
	 * Create the ActionListener for the button
	 */
	private void initFolderButton() {
		// Select only directories
		folder.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

		folderButton.addActionListener(new ActionListener() {

			/**
			 * Action for the button click
			 */
			public void actionPerformed(ActionEvent evt) {
				performSelectionAction();
			}
		});
	}

	private void performSelectionAction() {
		// Cancelling the dialog resets the folder to ./data rather than keeping the previous
		// choice.
		String path = "./data";

		// Show the select dialog and get the result
		int result = folder.showOpenDialog(this);
		if (result == JFileChooser.APPROVE_OPTION) {
			path = folder.getSelectedFile().getAbsolutePath();
		}

		// Set the path
		folderTextField.setText(path);
	}

	private void initAlgorithmPanel(JPanel panel) {
		JPanel algorithmPanel = new JPanel();
		algorithmPanel.setLayout(new GridLayout(0, 1));
		
		// Add panel for the maze size
		addMazeSizePanel(algorithmPanel);
		
		// Add panel for the algorithm probability
		addProbabilityPanel(algorithmPanel);
		
		// Add panel for the exits
		addExitsPanel(algorithmPanel);
		
		panel.add(algorithmPanel);
	}
	
	private void addMazeSizePanel(JPanel panel){
		JPanel mazeSizePanel= new JPanel();
		
		// Maze Size Label
		JLabel mazeSizeLabel = new JLabel("Maze size:");
		
		// Both size spinners start at the same value so the range starts valid; the shared
		// listener keeps min no larger than max.
		minMazeSizeSpinner = createSpinner(initialSize, minMazeSize, maxMazeSize, 1);
		maxMazeSizeSpinner = createSpinner(initialSize, minMazeSize, maxMazeSize, 1);
				
		mazeSizePanel.add(mazeSizeLabel);
		mazeSizePanel.add(new JLabel("from"));
		mazeSizePanel.add(minMazeSizeSpinner);
		mazeSizePanel.add(new JLabel("to"));
		mazeSizePanel.add(maxMazeSizeSpinner);
		
		panel.add(mazeSizePanel);
	}
	
	private void addProbabilityPanel(JPanel panel){
		JPanel probabilityPanel= new JPanel();
		
		// Probability Label
		JLabel probabilityLabel = new JLabel("Probability:");
		
		// The probability is bounded to 0 through 1 in steps of 0.05.
		minProbabilitySpinner = createSpinner(initialProbability, 0.0, 1.0, probalityStep);
		maxProbabilitySpinner = createSpinner(initialProbability, 0.0, 1.0, probalityStep);
		
		probabilityPanel.add(probabilityLabel);
		probabilityPanel.add(new JLabel("from"));
		probabilityPanel.add(minProbabilitySpinner);
		probabilityPanel.add(new JLabel("to"));
		probabilityPanel.add(maxProbabilitySpinner);
		
		panel.add(probabilityPanel);
	}
	
	private void addExitsPanel(JPanel panel){
		JPanel exitsPanel = new JPanel();
		
		// Exits Label
		JLabel exitsLabel = new JLabel("Exits:");
		
		// Exit counts start at one, so a generated maze always gets at least one exit.
		minExitsSpinner = createSpinner(1, 1, maxExitAmount, 1);
		maxExitsSpinner = createSpinner(1, 1, maxExitAmount, 1);
		
		
		exitsPanel.add(exitsLabel);
		exitsPanel.add(new JLabel("from"));
		exitsPanel.add(minExitsSpinner);
		exitsPanel.add(new JLabel("to"));
		exitsPanel.add(maxExitsSpinner);
		
		panel.add(exitsPanel);
	}
	
	/**
	 * Every spinner is built from doubles, so its value is a Double; the casts in correctMin and
	 * correctMax depend on this. The one listener tells spinners apart by comparing the event
	 * source to the fields.
	 */
	private JSpinner createSpinner(double start, double min, double max, double step){
		JSpinner spinner = new JSpinner(new SpinnerNumberModel(start, min, max, step));
		spinner.setPreferredSize(new Dimension(60, 20));
		spinner.addChangeListener(new ChangeListener(){

			public void stateChanged(ChangeEvent evt) {
				Object source = evt.getSource();
				
				if(source == minMazeSizeSpinner)
					correctMin(minMazeSizeSpinner, maxMazeSizeSpinner);
				
				else if(source == maxMazeSizeSpinner)
					correctMax(minMazeSizeSpinner, maxMazeSizeSpinner);
				
				else if(source == minProbabilitySpinner)
					correctMin(minProbabilitySpinner, maxProbabilitySpinner);
				
				else if(source == maxProbabilitySpinner)
					correctMax(minProbabilitySpinner, maxProbabilitySpinner);
				
				else if(source == minExitsSpinner)
					correctMin(minExitsSpinner, maxExitsSpinner);
				
				else if(source == maxExitsSpinner)
					correctMax(minExitsSpinner, maxExitsSpinner);
			}
			
			/**
			 * Ensures that the minimum is smaller or equals than the maximum
			 * 
			 * @param minSpinner The spinner of the minimum
			 * @param maxSpinner The spinner of the maximum
			 */
			public void correctMin(JSpinner minSpinner, JSpinner maxSpinner){
				// A minimum above the maximum is pulled down to the maximum rather than raising
				// the maximum.
				double min = (Double)minSpinner.getValue();
				double max = (Double)maxSpinner.getValue();
				
				min = (min > max) ? max : min;
				
				minSpinner.setValue(min);

			}
			
			/**
			 * Ensures that the maximum is value is larger or equals than the minimum
			 * 
			 * @param minSpinner The spinner of the minimum
			 * @param maxSpinner The spinner of the maximum

			 */
			public void correctMax(JSpinner minSpinner, JSpinner maxSpinner){
				double min = (Double)minSpinner.getValue();
				double max = (Double)maxSpinner.getValue();
				
				// A maximum below the minimum is raised to the minimum, so the pair cannot cross
				// from either side.
				max = (max < min) ? min : max;
				
				maxSpinner.setValue(max);
			}
			
		});
		return spinner;
	}
	
	/**
	 * Add panel for generation control
	 * 
	 * @param panel 
	 */
	private void initGenerationPanel(JPanel panel){
		JPanel generationPanel = new JPanel();
		
		// Label
		JLabel number = new JLabel("number:");
		
		// Generation Spinner
		numberSpinner = createSpinner(100, 1, 1000, 1);
		
		initGenerateButton();
		
		generationPanel.add(number);
		generationPanel.add(numberSpinner);
		generationPanel.add(generateButton);
		
		panel.add(generationPanel);
	}
	
	private void initGenerateButton(){
		generateButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				// The button is disabled while generating; the whole loop runs on the event
				// thread, so the window stops responding until it ends.
				generateButton.setEnabled(false);
				
				// The value is read through its string form and truncated, so 100.0 becomes 100.
				int n = (int)(Double.valueOf(numberSpinner.getValue().toString()).doubleValue());
				int v = 1;
				// The system's separator joins the folder and the files name.
				String path = folderTextField.getText() + File.separator + filesNameTextField.getText();
				// Generators are rebuilt on each click so they pick up the current spinner ranges.
				initGenerators();
				for(int i = 1; i <= n; i++){
					// v is never reset inside the loop, so numbering continues past existing
					// files; with maze1.txt present, three mazes go to maze2 through maze4.
					while(exists(path + v + ".txt"))
						v++;
					// generateMaze creates the file before its next exists check, so the while
					// loop then moves v past it.
					generateMaze(path + v + ".txt");
				}
				
				generateButton.setEnabled(true);
			}
			
			// A directory with the target name does not count as taken.
			private boolean exists(String file){
				File f = new File(file);
				if(f.exists() && !f.isDirectory())
					return true;
				return false;
			}
			
			/**
			 * Generate a maze using the current parameters
			 * @param file
			 */
			public void generateMaze(String file) {
				// A failing maze is only logged, and the loop goes on to the next file.
				try {
					FileWriter writer = new FileWriter(file);
					// A new wall generator and exit locator are made for each maze, so every maze
					// draws its own probability and exit count from the ranges.
					mazegen = new ModifiedWilson(probgen.generate());
					exitloc = new ThreeWalls(exitsgen.generate());
					// Exits are placed after the walls are built, on a maze whose size is drawn
					// from the size range.
					MazeStructure mazeS = exitloc.apply(mazegen.apply(sizegen.generate()));
					write(mazeS, writer);
					writer.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			/**
			 * Writes a maze in a file
			 * @param mazeS
			 * @param writer
			 * @throws Exception 
			 */
			public void write(MazeStructure mazeS, Writer writer) throws Exception {
				// The output is one space-separated line: the size, every wall value, the exit
				// count, then each exit.
				writer.write(mazeS.size + "");
				for (int i = 0; i < mazeS.walls.length; i++) {
					writer.write(" " + mazeS.walls[i]);
				}
				writer.write(" " + mazeS.exits.size());
				for (Integer exit : mazeS.exits) {
					writer.write(" " + exit);
				}
			}
			
		});
	}
	
	public void initGenerators(){
		// Spinner values are read through their string form and truncated to int, so the size and
		// exit ranges stay whole numbers.
		sizegen = new IntUniform((int)(Double.valueOf(this.minMazeSizeSpinner.getValue().toString()).doubleValue()), (int)(Double.valueOf(this.maxMazeSizeSpinner.getValue().toString()).doubleValue()));
		exitsgen = new IntUniform((int)(Double.valueOf(this.minExitsSpinner.getValue().toString()).doubleValue()), (int)(Double.valueOf(this.maxExitsSpinner.getValue().toString()).doubleValue()));
		probgen = new UniformGenerator(Double.valueOf(this.minProbabilitySpinner.getValue().toString()), Double.valueOf(this.maxProbabilitySpinner.getValue().toString()));
	}
}
