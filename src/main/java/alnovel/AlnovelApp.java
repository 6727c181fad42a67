package alnovel;

import java.awt.Window;

import org.jdesktop.application.Application;
import org.jdesktop.application.SingleFrameApplication;

/**
 * The main class of the application.
 */
public class AlnovelApp extends SingleFrameApplication {

    /**
     * At startup create and show the main frame of the application.
     */
    @Override protected void startup() {
        // The main window is built here, after the framework has started, not in main.
        show(new AlnovelView(this));
    }

    /**
     * Left empty: the window is not configured any further.
     */
    @Override protected void configureWindow(Window root) {
    }

    /**
     * A convenient static getter for the application instance.
     * @return the instance of AlnovelApp
     */
    public static AlnovelApp getApplication() {
        return Application.getInstance(AlnovelApp.class);
    }

    /**
     * Main method launching the application.
     */
    public static void main(String[] args) {
        // Starts the framework, which then calls startup.
        launch(AlnovelApp.class, args);
    }
}
