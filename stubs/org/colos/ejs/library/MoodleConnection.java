package org.colos.ejs.library;

/** Stand-in for the EJS link to a Moodle server, which is not rebuilt: it says whom it links. */
public class MoodleConnection {
  public MoodleConnection(LauncherApplet _applet, Simulation _simulation) {
    System.out.println("Moodle connection for " + _applet.getParameter("username") + ", ejsapp_id " + _applet.getParameter("ejsapp_id"));
  }
}
