package users.MotoCircolare_pkg;

/** The class that a web page names to launch the simulation as an applet */
public class MotoCircolareApplet extends org.colos.ejs.library.LauncherApplet {
  public MotoCircolare _model;

  @Override
  public void init() {
    // With standalone false the model runs inside this applet and takes the page's code base.
    _model = new MotoCircolare(null, null, getCodeBase(), this, false);
  }
}
