/*
 * Shows a fixed three-line info screen as soon as it is constructed from the main menu and returns
 * to the given parent when Back is chosen.
 */
package CalveRa;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public class ViewAbout extends Form implements CommandListener{

    CalveRa_2 calvera;
    Displayable parent;

    public ViewAbout(CalveRa_2 calvera,Displayable parent){
        super("Info");
        this.calvera = calvera;
        this.parent = parent;
	this.append("CalveRa v1.0\n");
	this.append("by Dano\n");
	this.append("Demo");
        

        //prikazy
        this.setCommandListener(this);
        this.addCommand(CalveRa_2.BACK_CMD);

        //zobraz
        Display.getDisplay(calvera).setCurrent(this);
    }

    /**
     * navrat na predchadzajucu obrazovku
     */
    public void commandAction(Command c, Displayable d){
        // BACK_CMD is the only command added, so any other command would be ignored and leave this
        // screen showing.
        if(c==CalveRa_2.BACK_CMD){
            Display.getDisplay(calvera).setCurrent(parent);
        }
    }

}
