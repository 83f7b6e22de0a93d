/*
 * Builds the running simulation for the circular-motion model and ties the model, its view and the
 * runtime settings together. The constructor links the model and a new MotoCircolareView to this
 * object, sets the frame rate and steps per display, resets, registers three description pages and
 * then applies a locale. getWindowsList and getMainWindow report window names that also appear as
 * elements in setViewLocale. setViewLocale pushes translated titles, sizes, labels and number
 * formats into named view elements before handing over to the superclass. initEmersion adds a
 * MoodleConnection only when the launching applet supplies every required parameter.
 */
package users.MotoCircolare_pkg;

import java.util.ArrayList;

import org.colos.ejs.library.LauncherApplet;

class MotoCircolareSimulation extends org.colos.ejs.library.Simulation {

  /**
   * The order of steps matters here: the model receives its back-reference to this simulation
   * before the view is built, and the view is stored both on the model and in this simulation.
   * Reset runs only after the frame rate and steps per display are set.
   */
  public MotoCircolareSimulation(MotoCircolare _model, String _view, java.awt.Frame _frame, java.net.URL _codeBase, boolean _isStandAlone) {
    videoUtil = new org.colos.ejs.library.utils.VideoUtilClass();
    // System.getProperty can throw a SecurityException in a restricted environment, such as a
    // sandboxed applet, so any failure here falls back to running outside the editor.
    try {
        // Calling equals on the literal keeps this null-free: an unset property yields false
        // instead of a NullPointerException.
        setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch (Exception exc) {
        setUnderEjs(false);
    }
    setCodebase(_codeBase);
    setModel(_model);
    _model._simulation = this;
    setView(_model._view = new MotoCircolareView(this, _view, _frame));
    // Window capture only happens when the model runs as an applet; a standalone run skips it.
    if(_model._isApplet()) {
      _model._getApplet().captureWindow(_model, "frame"); // order floats to this frame: dialogs, images etc 
    }
    setFPS(20);
    // The steps-per-display value comes from the model's own preference, so a change there takes
    // effect on the next construction.
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
    // Both branches turn autoplay off and reset; they differ only in order, with standalone runs
    // disabling autoplay before the reset and embedded runs disabling it after.
    if(_isStandAlone) {
      setAutoplay(false);
      reset();
    }
    else {
      reset();
      setAutoplay(false);
    }
    // All three pages must be added before recreateDescriptionPanel is called, because the panel
    // is rebuilt from the pages registered at that point.
    addDescriptionPage( "Introduzione", 711, 318, true);
    addDescriptionPage( "Attivita'", 711, 318, true);
    addDescriptionPage( "Autore", 711, 318, true);
    recreateDescriptionPanel();
    // A locale parameter on the applet takes precedence; the check runs left to right, so
    // getParameter is never reached when no applet is present.
    if(_model._getApplet() != null && _model._getApplet().getParameter("locale") != null) {
      setLocaleItem(org.colos.ejs.library.utils.LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")), false);
    } 
    else {
      // Without an applet locale, the current locale item is applied again so that setViewLocale
      // still runs once at start-up.
      setLocaleItem(getLocaleItem(), false);
    } 
  }

  @Override
  public java.util.List<String> getWindowsList () {
      java.util.List<String> windows = new ArrayList<String>();
      windows.add("frame");
      windows.add("plots_comp");
      windows.add("_DView2");
      return windows;
  }

  @Override
  public String getMainWindow () {
      // The same "frame" element is the one the applet captures in the constructor.
      return "frame";
  }

  @Override
  protected void setViewLocale() {
    // setProperty returns the element, which lets the title and size of "frame" be chained in one
    // statement.
    this.getView().getConfigurableElement("frame").setProperty("title", translateString("View.frame.title", "\"frame\"")).setProperty("size", translateString("View.frame.size", "\"504,695\""));
    this.getView().getConfigurableElement("drawingPanel").setProperty("size", translateString("View.drawingPanel.size", "\"500,450\""));
    this.getView().getConfigurableElement("punto");
    this.getView().getConfigurableElement("piattaforma");
    this.getView().getConfigurableElement("corda");
    this.getView().getConfigurableElement("titolo").setProperty("text", translateString("View.titolo.text", "\"Moto circolare\""));
    this.getView().getConfigurableElement("vel2");
    this.getView().getConfigurableElement("acc");
    this.getView().getConfigurableElement("rad");
    this.getView().getConfigurableElement("traiettoria");
    this.getView().getConfigurableElement("diametrox");
    this.getView().getConfigurableElement("puntox");
    this.getView().getConfigurableElement("segmentPPx");
    this.getView().getConfigurableElement("rad_x");
    this.getView().getConfigurableElement("ax2");
    this.getView().getConfigurableElement("vx2");
    this.getView().getConfigurableElement("panel_comandi").setProperty("size", translateString("View.panel_comandi.size", "\"500,20\""));
    // Format strings such as "omega=00.00" set the label text and the digit pattern used to
    // display the value.
    this.getView().getConfigurableElement("omega").setProperty("format", translateString("View.omega.format", "\"omega=00.00\""));
    this.getView().getConfigurableElement("r").setProperty("format", translateString("View.r.format", "\"r= 0.0\""));
    this.getView().getConfigurableElement("theta__acc__ang__").setProperty("format", translateString("View.theta__acc__ang__.format", "\"accel ang = 00.0\""));
    this.getView().getConfigurableElement("play").setProperty("text", translateString("View.play.text", "\"play\""));
    this.getView().getConfigurableElement("pausa").setProperty("text", translateString("View.pausa.text", "\"pausa\""));
    this.getView().getConfigurableElement("reset").setProperty("text", translateString("View.reset.text", "\"reset\""));
    this.getView().getConfigurableElement("show_filo").setProperty("text", translateString("View.show_filo.text", "\"mostra filo\""));
    this.getView().getConfigurableElement("showrad").setProperty("text", translateString("View.showrad.text", "\"mostra r\""));
    this.getView().getConfigurableElement("showvel").setProperty("text", translateString("View.showvel.text", "\"mostra vel.\""));
    this.getView().getConfigurableElement("showacc").setProperty("text", translateString("View.showacc.text", "\"mostra acc.\""));
    this.getView().getConfigurableElement("showplots").setProperty("text", translateString("View.showplots.text", "\"mostra grafici\""));
    this.getView().getConfigurableElement("show_Px").setProperty("text", translateString("View.show_Px.text", "\"mostra Px\""));
    this.getView().getConfigurableElement("traiettoria2").setProperty("text", translateString("View.traiettoria2.text", "\"mostra traiettoria\""));
    this.getView().getConfigurableElement("Vista3D").setProperty("text", translateString("View.Vista3D.text", "\"Vista 3D\""));
    this.getView().getConfigurableElement("panel_parametri").setProperty("size", translateString("View.panel_parametri.size", "\"500,100\""));
    this.getView().getConfigurableElement("tempo").setProperty("format", translateString("View.tempo.format", "\"t=000.0\""));
    this.getView().getConfigurableElement("alfa").setProperty("format", translateString("View.alfa.format", "\"alfa=000.0\""));
    this.getView().getConfigurableElement("omega2").setProperty("format", translateString("View.omega2.format", "\"omega=000.0\""));
    this.getView().getConfigurableElement("periodo").setProperty("format", translateString("View.periodo.format", "\"periodo = 00.0\""));
    this.getView().getConfigurableElement("freq").setProperty("format", translateString("View.freq.format", "\"freq = 00.0\""));
    this.getView().getConfigurableElement("x").setProperty("format", translateString("View.x.format", "\"x=00.0\""));
    this.getView().getConfigurableElement("y").setProperty("format", translateString("View.y.format", "\"y=00.0\""));
    this.getView().getConfigurableElement("vx").setProperty("format", translateString("View.vx.format", "\"vx=00.00\""));
    this.getView().getConfigurableElement("vy").setProperty("format", translateString("View.vy.format", "\"vy=00.00\""));
    this.getView().getConfigurableElement("vel").setProperty("format", translateString("View.vel.format", "\"v=00.00\""));
    this.getView().getConfigurableElement("ax").setProperty("format", translateString("View.ax.format", "\"ax=00.00\""));
    this.getView().getConfigurableElement("ay").setProperty("format", translateString("View.ay.format", "\"ay=00.00\""));
    // The plots window has its own title and size, separate from the main frame.
    this.getView().getConfigurableElement("plots_comp").setProperty("title", translateString("View.plots_comp.title", "\"Grafici\"")).setProperty("size", translateString("View.plots_comp.size", "\"800,599\""));
    // Each of the six plotting panels has a title, an x-axis title and a y-axis title; the traces
    // that follow are fetched without any property change.
    this.getView().getConfigurableElement("plottingPanel").setProperty("title", translateString("View.plottingPanel.title", "\"x(t)\"")).setProperty("titleX", translateString("View.plottingPanel.titleX", "\"t (s)\"")).setProperty("titleY", translateString("View.plottingPanel.titleY", "\"x (m)\""));
    this.getView().getConfigurableElement("x_vs_t");
    this.getView().getConfigurableElement("plottingPanel2").setProperty("title", translateString("View.plottingPanel2.title", "\"y(t)\"")).setProperty("titleX", translateString("View.plottingPanel2.titleX", "\"t (s)\"")).setProperty("titleY", translateString("View.plottingPanel2.titleY", "\"y (m)\""));
    this.getView().getConfigurableElement("y_vs_t");
    this.getView().getConfigurableElement("plottingPanel3").setProperty("title", translateString("View.plottingPanel3.title", "\"vx(t)\"")).setProperty("titleX", translateString("View.plottingPanel3.titleX", "\"t (s)\"")).setProperty("titleY", translateString("View.plottingPanel3.titleY", "\"vx (m/s)\""));
    this.getView().getConfigurableElement("vx_vs_t");
    this.getView().getConfigurableElement("plottingPanel4").setProperty("title", translateString("View.plottingPanel4.title", "\"vy(t)\"")).setProperty("titleX", translateString("View.plottingPanel4.titleX", "\"t (s)\"")).setProperty("titleY", translateString("View.plottingPanel4.titleY", "\"vy (m/s)\""));
    this.getView().getConfigurableElement("vy_vs_t");
    this.getView().getConfigurableElement("plottingPanel5").setProperty("title", translateString("View.plottingPanel5.title", "\"ax(t)\"")).setProperty("titleX", translateString("View.plottingPanel5.titleX", "\"t(s)\"")).setProperty("titleY", translateString("View.plottingPanel5.titleY", "\"ax(m/s^2)\""));
    this.getView().getConfigurableElement("ax_vs_t");
    this.getView().getConfigurableElement("plottingPanel6").setProperty("title", translateString("View.plottingPanel6.title", "\"ay(t)\"")).setProperty("titleX", translateString("View.plottingPanel6.titleX", "\"t(s)\"")).setProperty("titleY", translateString("View.plottingPanel6.titleY", "\"ay(m/s^2)\""));
    this.getView().getConfigurableElement("ay_vs_t");
    this.getView().getConfigurableElement("_DView2").setProperty("title", translateString("View._DView2.title", "\"Vista 3D\"")).setProperty("size", translateString("View._DView2.size", "\"500,500\""));
    // Unlike the other defaults, the defaults for xFormat and yFormat are the bare text null,
    // without embedded quotes.
    this.getView().getConfigurableElement("drawingPanel3D").setProperty("xFormat", translateString("View.drawingPanel3D.xFormat", "null")).setProperty("yFormat", translateString("View.drawingPanel3D.yFormat", "null"));
    this.getView().getConfigurableElement("particle3D");
    this.getView().getConfigurableElement("segment3D");
    this.getView().getConfigurableElement("arrow3D");
    this.getView().getConfigurableElement("trail3D");
    this.getView().getConfigurableElement("arrow3Dvel");
    this.getView().getConfigurableElement("arrow3Dacc");
    // The superclass call comes last, after every element-specific property has been set.
    super.setViewLocale();
  }

  /** Opens a Moodle connection when the launching applet supplies all the required parameters */
  @Override
  public org.colos.ejs.library.LauncherApplet initEmersion() {
    // The superclass decides whether an applet exists; this override only adds to its result.
    LauncherApplet applet = super.initEmersion();
    // All six parameters must be non-null; if any one is missing, eMersion is left as it was, and
    // the null check on the applet comes first so getParameter is never called on null.
    if(applet != null && applet.getParameter("moodle_upload_file") != null && applet.getParameter("ejsapp_id") != null && applet.getParameter("user_id") != null && applet.getParameter("context_id") != null && applet.getParameter("language") != null && applet.getParameter("username") != null) {
        eMersion = new org.colos.ejs.library.MoodleConnection (applet,this);
    }
    // The applet is returned whether or not a connection was created, and may be null.
    return applet;
  }

}
