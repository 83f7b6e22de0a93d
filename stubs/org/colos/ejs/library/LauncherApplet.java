package org.colos.ejs.library;

import javax.swing.*;

/** Stand-in for the EJS applet and, in main, for the browser that hosts it. */
public class LauncherApplet extends JApplet {
  private final java.util.Map<String, String> parameters = new java.util.HashMap<>();

  @Override
  public String getParameter(String _name) {
    return parameters.get(_name);
  }

  @Override
  public java.net.URL getCodeBase() {
    // This stub always gives null, while java.applet.Applet gives the URL of the folder that holds
    // the applet.
    return null;
  }

  public void captureWindow(Model _model, String _name) {
    JFrame window = (JFrame) _model._getView().getConfigurableElement(_name).component;
    setContentPane(window.getContentPane());
    window.dispose();
  }

  // The applet class, then name=value parameters
  public static void main(String[] _args) throws ReflectiveOperationException {
    LauncherApplet applet = (LauncherApplet) Class.forName(_args[0]).getDeclaredConstructor().newInstance();
    for (int i = 1; i < _args.length; i++) applet.parameters.put(_args[i].split("=")[0], _args[i].split("=", 2)[1]);
    applet.init();
    applet.start();
    JFrame window = new JFrame(_args[0]);
    window.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
    window.add(applet);
    window.pack();
    window.setVisible(true);
  }
}
