/*
 * Collects one fill-up (odometer reading, litres and price per litre) in three numeric fields and
 * saves it through CalveRa_2.storeTank. The main menu constructs it, and the form shows itself at
 * once; when earlier entries exist the menu then calls setOldKm, which pre-fills the odometer and
 * sets the lower bound the next reading must exceed. Enter validates, stores and returns to the
 * parent screen; Back returns without saving.
 */
package CalveRa;

import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

public class NewTankForm extends Form implements CommandListener{

    CalveRa_2 calvera;
    Displayable parent;
    String oldKm;
    TextField newKmField;
    TextField amountField;
    TextField priceLiterField;

    NewTankForm(CalveRa_2 calvera, Displayable parent){
        super(Locale.current.newTank);
        this.calvera = calvera;
        this.parent = parent;
        newKmField = new TextField(Locale.current.tacho, "",64, TextField.NUMERIC);
	amountField = new TextField(Locale.current.amount, "",64, TextField.NUMERIC);
        priceLiterField = new TextField(Locale.current.priceLiter, "",32, TextField.NUMERIC);
        
        this.append(newKmField);
	this.append(amountField);
	this.append(priceLiterField);

        //prikazy
        this.setCommandListener(this);
        this.addCommand(CalveRa_2.BACK_CMD);
	this.addCommand(CalveRa_2.ENTER_CMD);

        //zobraz
        Display.getDisplay(calvera).setCurrent(this);
    }


    //nastavi posledne kilometre pre kontrolu noveho stavu
    public void setOldKm(Tank tank){
        // Kept as text and parsed again at Enter.
        oldKm = String.valueOf(tank.getKm());
        newKmField.setString(String.valueOf(tank.getKm()));

    }

    public void setView(Tank tank){
        // nastavi fieldy podla tankovania
        newKmField.setString(String.valueOf(tank.getKm()));
        amountField.setString(String.valueOf(tank.getAmount()));
        priceLiterField.setString(String.valueOf(tank.getPriceLiter()));
    }
    
    public void commandAction(Command c, Displayable d){
        if(c==CalveRa_2.ENTER_CMD){
            try{
                // Parsed only to validate: an empty field throws NumberFormatException, so the
                // alert appears and nothing is stored.
                Long.parseLong(newKmField.getString());
		Long.parseLong(amountField.getString());
		Long.parseLong(priceLiterField.getString());
	    }
	    catch(NumberFormatException e){
                calvera.showAlert(AlertType.INFO,Locale.current.analysis,"musis vyplnit vsetky policka",null);
                return;
                }
            // Null when no earlier fill-up exists, so the first entry skips this check; otherwise
            // the reading must be strictly higher, e.g. after 1200, 1200 is rejected and 1201
            // accepted.
            if(oldKm!=null)
                if(Long.parseLong(oldKm) >= Long.parseLong(newKmField.getString())){
                calvera.showAlert(AlertType.INFO,Locale.current.analysis,"musis mat najazdene viac",null);
                return;
                }
	    Tank p = new Tank(Long.parseLong(newKmField.getString()), Long.parseLong(amountField.getString()), Long.parseLong(priceLiterField.getString()));
	    calvera.storeTank(p);

	} else if( c != CalveRa_2.BACK_CMD ){
            // Any other command leaves the form open.
            return;
        }
        Display.getDisplay(calvera).setCurrent(parent);
    }
}
