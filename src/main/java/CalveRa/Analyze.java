package CalveRa;

import java.util.Enumeration;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * vzdy sa pri otvoreni obrazovky cela analyza urobi nanovo
 * prezeraju sa data ktore sluzia na analyzu
 * tieto data ukazu na obrazovku
 */
public class Analyze extends Form implements CommandListener{

    CalveRa_2 calvera;
    Displayable parent;

    private int totalFillUps; // vsetky natankovane litre
    private long totalPrice; // vsetky peniaze
    private int averagePricePerLitre; // priemerna cena za liter
    private int averageFillup; // priemerne litre na tankovanie
    private int intLitrePerKm; // priemerna spotreba na kilometer
    private int intCounter; // kolko tankovani pridalo cenu
    private long lastKm,litresSinceLastFullFillup,averageConsumption,averageLastConsumption,latestAverageConsumption;
    //	 lastKm = kilometre posledneho tankovania
    //litresSinceLastFullFillup = kolko sme tankovali litrov od posledneho tankovania
    //averageConsumption = premerna spotreba cez vsetky tankovania
    //averageLastConsumption = posledna priemerna spotreba
    //latestAverageConsumption = spotreba medzi poslednymi dvoma tankovaniami
    private long lngFullFillUpCounter;	//kolko krat sme spolu tankovali

    /**
     * Builds the whole analysis again every time the screen is opened, so it always reflects the
     * current tankes vector.
     */
    public Analyze(CalveRa_2 calvera, Displayable parent) {
        super("Analyza");
        this.calvera = calvera;
        this.parent = parent;

        //vypocitaj
        Kalkulacia();

        //zobraz
        this.append("\nPriem. spotreba:\n"+Long.toString(averageConsumption)+" l/100km");
        this.append("\nPriem. spotreba od posl. tankovania:\n"+Long.toString(latestAverageConsumption)+" l/100km");
        this.append("\nPriem. tankovanie:\n"+Integer.toString(averageFillup)+" l");
        this.append("\nPriem. cena:\n"+Integer.toString(averagePricePerLitre)+" Sk/l");
        this.append("\nTot. natankovane:\n"+Integer.toString(totalFillUps)+" l");
        this.append("\nTot. cena:\n"+Long.toString(totalPrice)+" Sk");


        //back command
        this.setCommandListener(this);
        // Only this command is added, so commandAction below handles nothing else.
        this.addCommand(CalveRa_2.BACK_CMD);


        //zobraz ju
        Display.getDisplay(calvera).setCurrent(this);

    }

    /**
     * obsluha eventov z tohoto GUI
     */
    public void commandAction(Command c, Displayable d) {
        // Any other command leaves the screen as it is.
        if (c == CalveRa_2.BACK_CMD) {
            Display.getDisplay(calvera).setCurrent(parent);
        }
    }

    /**
     * vypocita hodnoty analyzy zo vsetkych tankovani
     */
    public void Kalkulacia()
    {

        totalFillUps=0; // =0; zeby nepocital stare data
        totalPrice=0;
        averagePricePerLitre=0;
        averageFillup=0;
        intLitrePerKm=0;
        intCounter=0;
        lastKm=0;
        litresSinceLastFullFillup=0;
        averageConsumption=0;
        averageLastConsumption=0;
        latestAverageConsumption=0;
        lngFullFillUpCounter=0;

        Enumeration tanks = calvera.tankes.elements();
        while(tanks.hasMoreElements()){
            Tank tank = (Tank)tanks.nextElement();
            {
                totalFillUps= (int) (totalFillUps + tank.getAmount() );
                // Money is price per litre times litres, added up over every entry.
                totalPrice+= tank.getPriceLiter() * tank.getAmount();
                if(tank.getAmount()>0) {
                    // Only entries with a positive amount add their price, and only they are
                    // counted for the average.
                    averagePricePerLitre= (int) (averagePricePerLitre + tank.getPriceLiter());
                    intCounter++;
                }

                //ak uz mame predchadzajuce tankovanie, spocitaj spotrebu od neho
                if(lastKm!=0)
                {
                    // The litres put in at the end of the interval are the ones burned over it.
                    litresSinceLastFullFillup+=tank.getAmount();
                    // Adds the previous interval's consumption before computing the new one. The
                    // last interval is added by the branch just below.
                    averageConsumption=(averageConsumption+averageLastConsumption);
                    // NewTankForm stores an entry only if its km is greater than the previous one,
                    // so this difference is positive for entries made there.
                    averageLastConsumption=litresSinceLastFullFillup*100/(tank.getKm()-lastKm);
                    if(tanks.hasMoreElements()==false) //ak je to posledny obd zarataj posledne spotrebu
                        averageConsumption=(averageConsumption+averageLastConsumption);

                    latestAverageConsumption=averageLastConsumption;


                    // Counts intervals, not fill-ups: n entries give n-1 intervals.
                    lngFullFillUpCounter++;
                    litresSinceLastFullFillup=0;
                    lastKm=tank.getKm();
                }

                //prve tankovanie: len nacitaj km, tankovanie je nula
                if(lastKm == 0)
                {
                    litresSinceLastFullFillup=0;
                    lastKm=tank.getKm();
                }

            }
        }
        //ked dokoncil kalkulaciu tak spravi priemer
        if(calvera.tankes.size()>0) {
            // Truncating average. Example: 95 l over 2 entries gives 47 l.
            averageFillup= totalFillUps/calvera.tankes.size();
        }
        if(intCounter>0) {
            averagePricePerLitre=averagePricePerLitre/intCounter;
        }
        //totalna priemerna spotreba
        if(lngFullFillUpCounter>0) {

            // Plain mean of the interval values, not weighted by distance. Example: intervals of 8
            // and 6 give 7.
            averageConsumption=averageConsumption/lngFullFillUpCounter;
        }

//delete all items from this Form object
        while(this.size()>0) {
            this.delete(0);
        }


    }
}
