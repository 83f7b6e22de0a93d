package org.colos.ejs.library;

import javax.swing.*;

import org.colos.ejs.library.utils.LocaleItem;

/** Stand-in for the EJS engine that hosts a simulation: a timer steps the model and refreshes the view. */
public abstract class Simulation {
  public org.colos.ejs.library.utils.VideoUtilClass videoUtil;
  public MoodleConnection eMersion;
  public JTabbedPane descriptionPanel = new JTabbedPane();
  private boolean autoplay;
  private Model model;
  private View view;
  private int stepsPerDisplay, descriptionPageCount;
  private LocaleItem localeItem;
  private final Timer timer = new Timer(50, _event -> {
    for (int i = 0; i < stepsPerDisplay; i++) model._step();
    update();
  });

  public void setUnderEjs(boolean _underEjs) {
  }

  public void setCodebase(java.net.URL _codebase) {
  }

  public void setModel(Model _model) {
    model = _model;
  }

  public Model getModel() {
    return model;
  }

  public void setView(View _view) {
    view = _view;
    // Closing the main window ends a standalone run
    if (!model._isApplet()) ((JFrame) view.getConfigurableElement(getMainWindow()).component).setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
  }

  public View getView() {
    return view;
  }

  public void setFPS(int _fps) {
    timer.setDelay(1000 / _fps);
  }

  public void setStepsPerDisplay(int _steps) {
    stepsPerDisplay = _steps;
  }

  public void setAutoplay(boolean _autoplay) {
    autoplay = _autoplay;
  }

  public void play() {
    timer.start();
  }

  public void pause() {
    timer.stop();
  }

  public void reset() {
    pause();
    model._reset();
    view.clearData();
    update();
    if (autoplay) play();
  }

  public void update() {
    model._update();
    view.update();
  }

  public abstract java.util.List<String> getWindowsList();

  public abstract String getMainWindow();

  public void setLocaleItem(LocaleItem _item, boolean _notify) {
    localeItem = _item;
    setViewLocale();
  }

  public LocaleItem getLocaleItem() {
    return localeItem;
  }

  public String translateString(String _key, String _default) {
    return _default;
  }

  protected void setViewLocale() {
  }

  public LauncherApplet initEmersion() {
    return model._getApplet();
  }

  public void addDescriptionPage(String _name, int _width, int _height, boolean _addToPanel) {
    // Resources beside the model, numbered in order
    String file = model.getClass().getSimpleName() + "_Intro_" + ++descriptionPageCount + ".html";
    JEditorPane page = new JEditorPane("text/html", new java.util.Scanner(model.getClass().getResourceAsStream(file)).useDelimiter("\\A").next());
    page.setPreferredSize(new java.awt.Dimension(_width, _height));
    if (_addToPanel) descriptionPanel.addTab(_name, page);
  }

  public void recreateDescriptionPanel() {
    JFrame window = new JFrame();
    window.add(descriptionPanel);
    window.pack();
    window.setVisible(true);
  }
}
