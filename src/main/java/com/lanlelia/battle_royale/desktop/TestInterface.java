/*
 * Opens a Swing test window next to the chess game. It lists saved board placements, option sets
 * and recorded bug sessions, read as JSON from the "tests", "options" and "bugs" directories.
 * Buttons save the current state to a new file and reread the matching directory, or load the
 * selected entry. Steps that change game state are posted to the libGDX render thread with
 * Gdx.app.postRunnable, while directory reads and dialogs run on the Swing event thread. A bug is
 * replayed one message per click through nextAction, with indiceAction as the cursor into
 * currentBug.
 */
package com.lanlelia.battle_royale.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;
import com.badlogic.gdx.utils.SerializationException;
import com.lanlelia.chess.game.ChessGame;
import com.lanlelia.chess.game.rules.GameRules;
import com.lanlelia.chess.network.messages.game.PlacementMessage;
import com.lanlelia.chess.screens.ChessGameScreen;
import com.lanlelia.chess.screens.ScreenGame;
import com.lanlelia.chess.screens.ScreenOptions;
import com.lanlelia.chess.test.SaveBug;
import com.lanlelia.chess.test.SaveOptions;
import com.lanlelia.chess.test.SavePlateau;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FilenameFilter;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class TestInterface extends JFrame {

	private JButton buttonResetPlateau;
	private JButton buttonSavePlateau;
	private JButton buttonLoadPlateau;
	private static JList<SavePlateau> listPlacements;
	private static JList<SaveOptions> listOptions;
	private static JList<SaveBug> listBugs;

	private JButton buttonSaveBug;
	private JButton buttonSaveOptions;
	private JButton buttonLoadOptions;
	private JButton buttonLoadBug;

	private JButton buttonNextAction;
	private SavePlateau[] savesPlateau;
	private SaveOptions[] savesOptions;
	private SaveBug[] bugs;
	/**
	 * Set only by the bug list's selection listener; nextAction replays from it.
	 */
	private SaveBug currentBug;
	/**
	 * Index of the next message of currentBug to execute; loadBug sets it back to 0.
	 */
	private int indiceAction;
	/**
	 * Shared by the three list loaders, which parse each file with it.
	 */
	private Json json = new Json();

	public TestInterface() {
		json.setOutputType(JsonWriter.OutputType.json);
		// With no layout manager, every component is placed by setBounds in pixels, giving three
		// columns 250 wide: placements, bugs and options.
		setLayout(null);
		buttonResetPlateau = new JButton("Reset Placement");
		buttonResetPlateau.setBounds(0, 0, 250, 25);
		buttonSavePlateau = new JButton("Sauvegarder Placement");
		buttonSavePlateau.setBounds(0, 25, 250, 25);
		buttonLoadPlateau = new JButton("Charger Placement");
		buttonLoadPlateau.setBounds(0, 50, 250, 25);

		buttonSaveBug = new JButton("Sauvegarder bug");
		buttonSaveBug.setBounds(250, 0, 250, 25);
		buttonLoadBug = new JButton("Charger bug");
		buttonLoadBug.setBounds(250, 25, 250, 25);
		buttonNextAction = new JButton("Action suivante");
		buttonNextAction.setBounds(250, 50, 250, 25);

		buttonSaveOptions = new JButton("Sauvegarder options");
		buttonSaveOptions.setBounds(500, 25, 250, 25);
		buttonLoadOptions = new JButton("Charger options");
		buttonLoadOptions.setBounds(500, 0, 250, 25);

		add(buttonResetPlateau);
		add(buttonSavePlateau);
		add(buttonLoadPlateau);
		add(buttonSaveBug);
		add(buttonLoadBug);
		add(buttonSaveOptions);
		add(buttonLoadOptions);
		add(buttonNextAction);
		// Stays hidden until a bug is loaded, since replay needs a selected bug and a rewound
		// index.
		buttonNextAction.setVisible(false);

		listPlacements = new JList<SavePlateau>();
		// Called only after the JList exists, because setListPlacements writes its data into
		// listPlacements.
		setListPlacements();
		listPlacements.setFixedCellHeight(25);
		listPlacements.setBorder(BorderFactory.createTitledBorder("placements"));
		JScrollPane sp_listPlacements = new JScrollPane(listPlacements);
		sp_listPlacements.setBounds(0, 75, 250, 700);

		listBugs = new JList<SaveBug>();
		setListBugs();
		listBugs.setFixedCellHeight(25);
		listBugs.setBorder(BorderFactory.createTitledBorder("bugs"));
		JScrollPane sp_listBugs = new JScrollPane(listBugs);
		sp_listBugs.setBounds(250, 75, 250, 700);

		listOptions = new JList<SaveOptions>();
		setListOptions();
		listOptions.setFixedCellHeight(25);
		listOptions.setBorder(BorderFactory.createTitledBorder("options"));
		JScrollPane sp_listOptions = new JScrollPane(listOptions);
		sp_listOptions.setBounds(500, 75, 250, 300);

		add(sp_listPlacements);
		add(sp_listOptions);
		add(sp_listBugs);

		setEvents();

		setSize(1920, 800);
		setVisible(true);
	}

	private void setEvents() {
		buttonResetPlateau.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// The reset touches the grid, the players and the turn, so it is run on the render
				// thread rather than the Swing thread.
				Gdx.app.postRunnable(() -> resetPlateauTest());
			}
		});
		buttonLoadPlateau.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// When nothing is selected, getSelectedValue gives null, and nothing is loaded. The
				// game state is changed on the render thread.
				final SavePlateau save = listPlacements.getSelectedValue();
				if (save != null)
					Gdx.app.postRunnable(() -> ChessGame.loadPlacement(save));
			}
		});
		buttonSavePlateau.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				savePlateauTest();
			}
		});
		buttonSaveBug.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				saveBug();
			}
		});
		buttonLoadBug.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				loadBug();
			}
		});
		buttonNextAction.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				Gdx.app.postRunnable(() -> nextAction());
			}
		});
		buttonSaveOptions.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				saveOptions();
			}
		});
		buttonLoadOptions.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				final SaveOptions so = listOptions.getSelectedValue();
				if (so != null)
					Gdx.app.postRunnable(() -> loadOptions(so));
			}
		});
		listBugs.addListSelectionListener(new ListSelectionListener() {

			@Override
			public void valueChanged(ListSelectionEvent e) {
				// Selecting a bug does not reset indiceAction, so changing the selection
				// mid-replay continues the new bug at the same index.
				currentBug = listBugs.getSelectedValue();

			}
		});
	}

	/**
	 * Empties the grid and action history, resets both players and returns the game to the placing
	 * phase, blue placing first.
	 */
	protected void resetPlateauTest() {
		GameRules.grid.reset();
		GameRules.historiqueActions.clear();
		ChessGame.playerRed.reset();
		ChessGame.playerBlue.reset();
		ScreenGame.isPlacing = true;
		ScreenGame.initTurn(ChessGame.playerBlue);
	}

	private void setListPlacements() {

		File dir = new File("tests");
		File[] files = dir.listFiles(new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				return (name.endsWith("plac"));
			}
		});
		// listFiles gives null when the directory is missing. In that case, or when nothing
		// matches, the list keeps its previous data.
		if (files != null && files.length > 0) {
			savesPlateau = new SavePlateau[files.length];
			for (int i = 0; i < savesPlateau.length; i++) {
				// A file that cannot be opened or parsed has its error printed and leaves its slot
				// null; the other files still load.
				try {
					if (files[i].getName().endsWith(".plac"))
						savesPlateau[i] = json.fromJson(SavePlateau.class, new FileReader(files[i]));
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (SerializationException se) {
					se.printStackTrace();
				}
			}
			listPlacements.setListData(savesPlateau);
		}
	}

	private void savePlateauTest() {
		// Cancelling the dialog gives null, which is passed to SavePlateau unchanged.
		String name = JOptionPane.showInputDialog(this, "Nom de la sauvegarde :\n", "Nom de la sauvegarde");
		SavePlateau save = new SavePlateau(name);
		save.saveP();
		// The directory is read again so that the new save shows in the list.
		this.setListPlacements();
		this.repaint();
	}

	private void setListBugs() {

		File dir = new File("bugs");
		File[] files = dir.listFiles(new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				return (name.endsWith("bug"));
			}
		});
		if (files != null && files.length > 0) {
			bugs = new SaveBug[files.length];
			for (int i = 0; i < bugs.length; i++) {
				try {
					// Unlike the placement loader, every file the "bug" filter accepts is parsed.
					bugs[i] = json.fromJson(SaveBug.class, new FileReader(files[i]));
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (SerializationException se) {
					se.printStackTrace();
				}
			}
			listBugs.setListData(bugs);
		}
	}

	public void saveBug() {
		String name = JOptionPane.showInputDialog(this, "Nom du bug :\n", "Nom du bug");
		SaveBug saveBug = new SaveBug(name);
		saveBug.save();
		this.setListBugs();
		this.repaint();
	}

	public void loadBug() {
		// Loading only shows the replay button and rewinds. The bug itself is whatever the list
		// selection last stored in currentBug.
		buttonNextAction.setVisible(true);
		indiceAction = 0;
	}

	protected void saveOptions() {
		String name = JOptionPane.showInputDialog(this, "Options :\n", "Nom du fichier d'options");
		SaveOptions saveOptions = new SaveOptions(name);

		saveOptions.optionNbColumnsGrid = GameRules.optionNbColumnsGrid;
		saveOptions.optionNbRowsGrid = GameRules.optionNbRowsGrid;
		// Red options are stored under optionsBlack and blue under optionsWhite. loadOptions maps
		// them back the same way, so a save followed by a load returns each side's options to the
		// same player.
		saveOptions.optionsBlack = GameRules.optionsRed;
		saveOptions.optionsWhite = GameRules.optionsBlue;

		saveOptions.save();
		this.setListOptions();
		this.repaint();
	}

	protected void loadOptions(SaveOptions so) {
		// Runs on the render thread, posted from the load-options button, because it replaces
		// objects the game reads.
		GameRules.optionNbColumnsGrid = so.optionNbColumnsGrid;
		GameRules.optionNbRowsGrid = so.optionNbRowsGrid;
		GameRules.optionsRed = so.optionsBlack;
		GameRules.optionsBlue = so.optionsWhite;
		// The options screen binds its widgets to the option objects once, so a new one is made
		// for the loaded options.
		ChessGameScreen.screenOptions = new ScreenOptions();
	}

	private void setListOptions() {

		File dir = new File("options");
		File[] files = dir.listFiles(new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				return (name.endsWith("opt"));
			}
		});
		if (files != null && files.length > 0) {
			savesOptions = new SaveOptions[files.length];
			for (int i = 0; i < savesOptions.length; i++) {
				try {
					savesOptions[i] = json.fromJson(SaveOptions.class, new FileReader(files[i]));
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (SerializationException se) {
					se.printStackTrace();
				}
			}
			listOptions.setListData(savesOptions);
		}
	}

	public void nextAction() {
		// Runs one recorded message per click and does nothing past the end or with no bug
		// selected. For example, a bug with 3 messages needs 3 clicks.
		if (currentBug != null && indiceAction < currentBug.bug.size) {
			currentBug.bug.get(indiceAction++).execute();
			// indiceAction was already advanced, so indiceAction - 1 is the message that just ran.
			if (currentBug.bug.get(indiceAction - 1) instanceof PlacementMessage) {
				// Each placement message ends the current player's placing and passes the turn.
				// For example, after red's and then blue's placement messages both players are
				// finished, so the placing phase ends on the second one.
				GameRules.currentPlayer.hasFinishedPlacing = true;
				if (ChessGame.playerRed.hasFinishedPlacing() && ChessGame.playerBlue.hasFinishedPlacing()) {
					ScreenGame.isPlacing = false;
				}
				ScreenGame.changeTurn();
			}
		}
	}

	public static void main(String[] args) {
		// The kit directory defaults to "kit"; a first argument such as "kit2" replaces it before
		// anything loads.
		ChessGame.KIT_DIRECTORY = "kit";
		if (args.length > 0) {
			ChessGame.KIT_DIRECTORY = args[0];
		}
		// The test window is built before the game starts.
		new TestInterface();
		// DesktopLauncher.main reads its argument only when it is not null, so null is accepted.
		DesktopLauncher.main(null);
	}

}
