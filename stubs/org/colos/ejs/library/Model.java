package org.colos.ejs.library;

/** Stand-in for the EJS model base class: its applet, and the hooks the simulation calls. */
public abstract class Model {
  private final LauncherApplet applet;

  protected Model(LauncherApplet _applet) {
    applet = _applet;
  }

  public boolean _isApplet() {
    return applet != null;
  }

  public LauncherApplet _getApplet() {
    return applet;
  }

  protected abstract View _getView();

  protected abstract void _reset();

  protected abstract void _step();

  protected abstract void _update();
}
