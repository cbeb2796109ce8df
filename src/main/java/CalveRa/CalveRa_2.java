package CalveRa;

import java.io.IOException;
import java.util.Date;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;

/**
 * Hlavny midlet
 * najst a vybrat si chcete tankovat alebo analyzovat alebo o nas
 */
public class CalveRa_2 extends MIDlet implements CommandListener {
    //tankes - data o tankovani
    public Vector tankes;
    
    //data o tabulkach 
    private RecordStore tankStore;

    //main menu listu
    private List mainMenu;

    //inicializacne canvas
    private SplashCanvas sc;
    //display kvoli nastaveniu novej obrazovky
    private Display display;

    //nazov tabulky
    static final String TANK_STORE_NAME = "CalveRa.Tank";

    static Command BACK_CMD, SELECT_CMD, ENTER_CMD, ADD_CMD, DELETE_CMD, EDIT_CMD, GRAPH_CMD;
    static Command SEARCH_CMD, QUIT_CMD;

//images and icons
    Image Write,Info, End; //polozky v menu hlavnom



    public CalveRa_2(){
	// The Locale must exist before the commands below, because their labels come from
	// Locale.current.
	new Locale(getAppProperty("Motoride.Locale"));
	//prikazy
	BACK_CMD = new Command(Locale.current.back, Command.BACK, 1);
	SELECT_CMD = new Command(Locale.current.select,Command.ITEM, 1);
	ENTER_CMD = new Command(Locale.current.enter,Command.OK, 1);
	ADD_CMD = new Command(Locale.current.add,Command.OK, 1);
	DELETE_CMD = new Command(Locale.current.delete,Command.ITEM, 1);
	EDIT_CMD = new Command(Locale.current.update,Command.ITEM, 1);
	GRAPH_CMD = new Command(Locale.current.graph,Command.SCREEN, 1);
	SEARCH_CMD = new Command(Locale.current.search, Command.SCREEN, 1);
	QUIT_CMD = new Command(Locale.current.quit, Command.BACK, 1);

	//obrazky na hlavnom menu

	
	try{
	    // If loading fails, the images stay null and the list is built without icons. MIDP allows
	    // null image elements.
	    Write = Image.createImage("/CalveRa/write.png");
	    Info = Image.createImage("/CalveRa/info.png");
	    End = Image.createImage("/CalveRa/end.png");   
	}catch(IOException e){}
	// The order of these items must match the switch cases in commandAction: 0 fill-up, 1
	// analysis, 2 info, 3 exit.
	mainMenu = new List("CalveRa",Choice.IMPLICIT,new String[]{"Tankovanie","Analyza","Info", "Koniec"},new Image[]{Write,Info,Info,End});
	mainMenu.addCommand(SELECT_CMD);
	mainMenu.addCommand(QUIT_CMD);
    }

    /**
     * pusti midlet
     */
    public void startApp(){
	//splash screen
	sc = new SplashCanvas();
	Display.getDisplay(this).setCurrent(sc);
	// The wait runs on its own thread, so startApp returns and the system can paint the splash.
	new Thread() {
	    public void run() {
		try {
		    // Keeps the splash screen up for a second before the main menu replaces it.
		    Thread.sleep(1000);
		} catch (InterruptedException e) {
		}  
		//databaza pre data	
		if(tankStore == null)
		    openStore();

		Display.getDisplay(CalveRa_2.this).setCurrent(mainMenu);
		mainMenu.setCommandListener(CalveRa_2.this);
	    }
	}.start();
    }

    public void pauseApp() {}

    /**
     * ukonci program
     * @param unconditional
     */
    public void destroyApp(boolean unconditional) {
	closeStore();  //posledne databaza
	mainMenu = null;
    }

    /**
     * inicializuje databazu ak neexestuje ju vytvori
     */
    private void openStore() {
	try {
	    tankStore = RecordStore.openRecordStore(TANK_STORE_NAME, true);// true = create if necessary
        } catch (Exception x) {
	    criticalException(x);
	    // Data is not loaded on failure, so tankes stays unassigned.
	    return;
	}
	loadTankData();
    }
    /**
     * zavri databazu
     */
    private void closeStore() {
	if (tankStore != null) {
	    try {
		tankStore.closeRecordStore();
	    } catch (Exception x) {
		criticalException(x);
	    }
	}
    }
    /**
     *zmaze databazu
     */
    private void deleteStore() {
	try {
	    RecordStore.deleteRecordStore(TANK_STORE_NAME);
	} catch (Exception x) {
	    criticalException(x);
	    return;
	}
	tankes.removeAllElements();
    }

    /**
     * nacita tankovania z databazy do vectora tankes
     */
    private void loadTankData() {
	// A fresh vector, so loading twice never duplicates entries.
	tankes = new Vector();

	try {
	    int last = tankStore.getNextRecordID();

	    // RMS record IDs start at 1. IDs of deleted records throw InvalidRecordIDException and are
	    // skipped.
	    for(int recordId = 1; recordId < last; recordId++) {
		byte[] record = null;
		try {
		    record = tankStore.getRecord(recordId);
		} catch(InvalidRecordIDException x) {
		    // zmazany zaznam, preskoc
		}
		if(record != null) {
		    tankes.addElement(new Tank(record));
		}
	    }
	} catch (Exception x) {
	    //  Darn!  Something went seriously wrong trying to access the RecordStore
	    try {
		// Close and delete the RecordStore - we'll start over
		tankStore.closeRecordStore();
		// A store that cannot be read is deleted, so the next start begins with an empty one.
		RecordStore.deleteRecordStore(TANK_STORE_NAME);
	    } catch (Exception xx) {
		// Ignore exceptions
	    }
	    criticalException(x);
	}
    }

    //	ulozi tankovanie do databazy
    void storeTank(Tank p) {
	try {
	    byte[] record = p.pack();
            // The entry is added to tankes only after addRecord succeeds, which keeps memory in
            // step with the store.
            p.recordId = tankStore.addRecord(record, 0, record.length);
	    tankes.addElement(p);
	} catch (Exception x) {
	    criticalException(x);
	}
    }

    void truncate(Date date) {
	long timestamp = date.getTime();
		
	for(int n = tankes.size(); --n >= 0;) {
	    Tank p = (Tank) tankes.elementAt(0);
	    if (p.timestamp < timestamp) {
	    }
	}
    }


    /**
     * Obsluha prikazov z hlavneho menu
     * 
     * @param c parameter ktory je prijaty musi byt jeden z standardnych prikazov alebo nabizanych prikazov
     * v hlavnom menu
     * @param d
     */
    public void commandAction(Command c, Displayable d) {

	// QUIT is checked first. Every other command, including SELECT, acts on the selected menu
	// index.
	if (c == QUIT_CMD) {
	    destroyApp(true);
	    notifyDestroyed(); // eviscerate the MIDlet
	    return;
	}
	//alternative
	switch (mainMenu.getSelectedIndex()){
	    case (0):{
		//Pridaj tankovanie
		//vykresli formu
		NewTankForm ntf = new NewTankForm(this, mainMenu);
		//ak su uz nejake tankovanie
		if(tankes.size() !=0 )
		    //predvypln posledne data do fieldu
		    ntf.setOldKm((Tank)tankes.lastElement());

		break;
	    }
	    // Analyze is not opened with no data, so its averages are never shown for an empty list.
	    case (1):{ // analyze
		//ak nie su nejake tankovanie
		if(tankes.size() == 0)
		{
		    //neurob nic, zobraz
		    showAlert(AlertType.WARNING,Locale.current.error,Locale.current.noData,mainMenu);
		    break;
		}
		//zobraz analyzu
		new Analyze(this, mainMenu);
		break;
	    }
	    case (2):{
		//zobraz view_about obrazovku
		new ViewAbout(this, mainMenu);
		break;
	    }
	    case (3):{ // exit
		destroyApp(true);
		notifyDestroyed();
		break;

	    }
	    default:{
		break;
	    }
	}
    }


    String analyze(String shop) {
	return "analyza";
    }


    private void criticalException(Exception x) {
	x.printStackTrace();
	criticalError(x.toString());
    }

    private void criticalError(String msg) {
	System.err.println(msg);
	// With a null parent, the display returns to the current screen once the alert is dismissed.
	showAlert(AlertType.ERROR, Locale.current.error, msg, null);
    }



    void showAlert(AlertType type, String title, String msg, Displayable parent) {
	Alert a = new Alert(title);
	a.setType(type);
	a.setString(msg);
	// FOREVER keeps the alert up until the user dismisses it.
	a.setTimeout(Alert.FOREVER);
	if (parent != null) {
	    Display.getDisplay(this).setCurrent(a, parent);
	} else {
	    Display.getDisplay(this).setCurrent(a);
	}
    }




}
