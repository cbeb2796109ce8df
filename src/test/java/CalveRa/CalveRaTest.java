/*
 * Runs the CalveRa_2 MIDlet in MicroEmulator's Headless launcher and drives it by setting the
 * menu's selected index and calling commandAction directly. Before each test the .microemulator
 * folder under user.home is deleted, so record stores start empty and record IDs start again from
 * 1. After each test the MIDlet is quit unless the test already ended it. The helpers chain
 * together: select opens a screen, waitFor polls until that screen is shown, and enter or analysis
 * act on it and then wait for the menu again.
 */
package CalveRa;

import static org.junit.Assert.*;

import java.io.File;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.rms.RecordStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Drives the real MIDlet in MicroEmulator without a window, one job a test.
 * user.home points under target/ (see pom.xml), and its record stores are removed before each test.
 */
public class CalveRaTest {

    CalveRa_2 midlet;
    List menu;

    @Before
    public void start() throws Exception {
        deleteAll(new File(System.getProperty("user.home"), ".microemulator"));
        startMidlet();
    }

    @After
    public void quit() {
        // Skipped when the test has already ended this MIDlet, as the quit test does.
        if (MIDletBridge.getCurrentMIDlet() == midlet) {
            midlet.commandAction(CalveRa_2.QUIT_CMD, menu);
        }
    }

    void startMidlet() {
        // Uses file-backed record stores and the system class loader, so the test and the MIDlet
        // load the same classes and the casts to CalveRa_2, NewTankForm and the rest succeed.
        Headless.main(new String[]{"--rms", "file", "--appclassloader", "system", "CalveRa.CalveRa_2"});
        midlet = (CalveRa_2) MIDletBridge.getCurrentMIDlet();
        menu = (List) waitFor(List.class);
    }

    static void deleteAll(File f) {
        // listFiles returns null for a plain file or a missing path, which ends the recursion
        // there; children are deleted first because a folder must be empty before it can be
        // deleted.
        File[] children = f.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            deleteAll(children[i]);
        }
        f.delete();
    }

    /** Polls for the screen on show until it is of the given type, for at most five seconds. */
    Displayable waitFor(Class type) {
        long end = System.currentTimeMillis() + 5000;
        Displayable current = Display.getDisplay(midlet).getCurrent();
        while (!type.isInstance(current)) {
            // On failure the message names the screen last seen, which is checked every 20 ms.
            assertTrue("waiting for " + type.getName() + ", on show: " + current, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
            }
            current = Display.getDisplay(midlet).getCurrent();
        }
        return current;
    }

    void select(int item) {
        // The MIDlet reads the selected index when SELECT_CMD arrives, so it must be set first: 0
        // opens the fill-up form, 1 the analysis, 2 the info screen, and 3 quits.
        menu.setSelectedIndex(item, true);
        midlet.commandAction(CalveRa_2.SELECT_CMD, menu);
    }

    NewTankForm openForm() {
        select(0);
        return (NewTankForm) waitFor(NewTankForm.class);
    }

    void enter(NewTankForm form, String km, String litres, String price) {
        form.newKmField.setString(km);
        form.amountField.setString(litres);
        form.priceLiterField.setString(price);
        form.commandAction(CalveRa_2.ENTER_CMD, form);
    }

    void fillUp(String km, String litres, String price) {
        enter(openForm(), km, litres, price);
        waitFor(List.class);
    }

    String analysis() {
        select(1);
        Analyze form = (Analyze) waitFor(Analyze.class);
        StringBuffer text = new StringBuffer();
        // Every item is cast to StringItem and their texts are joined, so each figure appears as
        // its heading, a newline and its value.
        for (int i = 0; i < form.size(); i++) {
            text.append(((StringItem) form.get(i)).getText());
        }
        form.commandAction(CalveRa_2.BACK_CMD, form);
        waitFor(List.class);
        return text.toString();
    }

    int storedRecords() throws Exception {
        // Passing false stops openRecordStore from creating the store, so a missing store throws
        // instead of counting zero.
        RecordStore store = RecordStore.openRecordStore(CalveRa_2.TANK_STORE_NAME, false);
        try {
            return store.getNumRecords();
        } finally {
            store.closeRecordStore();
        }
    }

    void waitForEnd() throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (MIDletBridge.getCurrentMIDlet() == midlet) {
            assertTrue("the MIDlet is still running", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    @Test
    public void startShowsMainMenu() {
        assertEquals(4, menu.size());
        assertEquals("Tankovanie", menu.getString(0));
        assertEquals("Analyza", menu.getString(1));
        assertEquals("Info", menu.getString(2));
        assertEquals("Koniec", menu.getString(3));
    }

    @Test
    public void newFillUpIsStoredAndRefusedWhenEmptyOrNotAboveLastKm() throws Exception {
        NewTankForm form = openForm();
        assertEquals("", form.newKmField.getString());
        // Empty litres must raise the fill-all-fields alert and store nothing; the same form
        // object is then submitted again.
        enter(form, "1000", "", "35");
        assertEquals("musis vyplnit vsetky policka", ((Alert) waitFor(Alert.class)).getString());
        assertEquals(0, storedRecords());

        enter(form, "1000", "40", "35");
        assertSame(menu, waitFor(List.class));
        assertEquals(1, midlet.tankes.size());
        assertEquals(1, storedRecords());

        form = openForm();
        // The km field comes prefilled with the last stored km, and 1000 is not above it, so this
        // entry is refused.
        assertEquals("1000", form.newKmField.getString());
        enter(form, "1000", "30", "36");
        assertEquals("musis mat najazdene viac", ((Alert) waitFor(Alert.class)).getString());
        assertEquals(1, midlet.tankes.size());
        assertEquals(1, storedRecords());
    }

    @Test
    public void analysisWarnsWithoutDataAndComputesFigures() throws Exception {
        select(1);
        assertEquals("No data", ((Alert) waitFor(Alert.class)).getString());

        fillUp("1000", "40", "35");
        fillUp("1500", "50", "36");
        fillUp("2000", "30", "37");
        String figures = analysis();
        // The expected values follow from the entries: 50+30 l over the 1000 km after the first
        // fill is 8 l/100km, the last 30 l over 500 km is 6, 120 l in three fills is 40 l each,
        // and 40·35+50·36+30·37 = 4310 Sk.
        assertTrue(figures, figures.contains("Priem. spotreba:\n8 l/100km"));
        assertTrue(figures, figures.contains("Priem. spotreba od posl. tankovania:\n6 l/100km"));
        assertTrue(figures, figures.contains("Priem. tankovanie:\n40 l"));
        assertTrue(figures, figures.contains("Priem. cena:\n36 Sk/l"));
        assertTrue(figures, figures.contains("Tot. natankovane:\n120 l"));
        assertTrue(figures, figures.contains("Tot. cena:\n4310 Sk"));

        // The average price counts only the entries with litres.
        quit();
        // Calling quit and start by hand begins again with an empty store and a fresh MIDlet and
        // menu.
        start();
        fillUp("1000", "40", "35");
        fillUp("1200", "0", "36");
        fillUp("1500", "50", "37");
        figures = analysis();
        assertTrue(figures, figures.contains("Priem. cena:\n36 Sk/l"));
    }

    @Test
    public void infoReturnsToMenuOnBack() {
        select(2);
        ViewAbout about = (ViewAbout) waitFor(ViewAbout.class);
        about.commandAction(CalveRa_2.BACK_CMD, about);
        assertSame(menu, waitFor(List.class));
    }

    @Test
    public void quitEndsTheMidletAndStoredEntriesAreLoadedAtNextStart() throws Exception {
        fillUp("1000", "40", "35");
        fillUp("1500", "50", "36");
        fillUp("2000", "30", "37");
        RecordStore store = RecordStore.openRecordStore(CalveRa_2.TANK_STORE_NAME, false);
        // Records in a fresh store are numbered from 1, so ID 2 is the 1500 km entry; the reload
        // must skip that gap and keep the remaining two in order.
        store.deleteRecord(2);
        store.closeRecordStore();

        midlet.commandAction(CalveRa_2.QUIT_CMD, menu);
        waitForEnd();

        startMidlet();
        assertEquals(2, midlet.tankes.size());
        assertEquals(1000, ((Tank) midlet.tankes.elementAt(0)).getKm());
        assertEquals(2000, ((Tank) midlet.tankes.elementAt(1)).getKm());

        // Menu item 3 ends the MIDlet the same way QUIT_CMD does.
        select(3);
        waitForEnd();
    }
}
