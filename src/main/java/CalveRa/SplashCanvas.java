/*
 * Paints a full white screen with the splash image centred on it, shown by CalveRa_2 for about a
 * second while the record store opens.
 */
package CalveRa;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Splash screen shown while the store is opened at start.
 */
public class SplashCanvas extends Canvas {
    
    private static final String SPLASH_IMG = "/CalveRa/splash3.png";
    
    private static Image splash;
    private static Image background;
    
    static {
        // Loaded once for the class; if loading fails, splash stays null and paint draws nothing.
        try {
            splash = Image.createImage(SPLASH_IMG);
        } catch (IOException e) {
	}
    }
    
    
    public void paint(Graphics g) {
        if (splash != null) {
                g.setColor(255, 255, 255);
                g.fillRect(0,0,getWidth(),getHeight());
            g.drawImage(splash, getWidth()/2, getHeight()/2, Graphics.HCENTER | Graphics.VCENTER);
        }
    }
}
