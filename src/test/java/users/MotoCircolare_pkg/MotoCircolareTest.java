/*
 * Drives the program through its Swing elements: JUnit builds a fresh instance, so each test gets
 * its own standalone model, presses buttons or types in fields, then checks model fields, element
 * states or the sample history. Clicks run on the event thread and are waited for, so listeners
 * and the updates they trigger finish before the assertions.
 */
package users.MotoCircolare_pkg;

import static org.junit.Assert.*;

import javax.swing.*;
import org.junit.Test;

public class MotoCircolareTest {
  // As main starts the program
  private MotoCircolare model = new MotoCircolare(null, null, null, null, true);

  private java.awt.Component element(String _name) {
    return model._view.getConfigurableElement(_name).component;
  }

  private void click(String _name) throws Exception {
    SwingUtilities.invokeAndWait(((AbstractButton) element(_name))::doClick);
  }

  @Test
  public void windowOpensWithItsTexts() {
    assertEquals("frame", ((JFrame) element("frame")).getTitle());
    assertEquals("play", ((JButton) element("play")).getText());
  }

  @Test
  public void playMovesThePointAsTheFormulasSay() throws Exception {
    model.acc_ang = 0.5;
    click("play");
    Thread.sleep(500);
    click("pausa");
    // With omega starting at 1 and acc_ang 0.5, theta = t + 0.25·t², counting one stored sample
    // per step of 0.05.
    double t = model._view.samples.size() * 0.05, theta = t + 0.25 * t * t;
    assertEquals(2 * Math.sin(theta), model.y, 1e-9);
    assertEquals(-model.omega * model.omega * model.x - 0.5 * model.y, model.ax, 1e-9);
    assertEquals(Math.toDegrees(theta), model.alfa, 1e-9);
  }

  @Test
  public void typingInTheOmegaFieldSetsOmega() {
    JTextField omega = (JTextField) element("omega");
    // Letters and = are stripped, so omega=-3 sets omega to -3; the empty entry holds no number,
    // so omega stays -3 and v = 3 × 2 = 6.
    for (String text : new String[] {"omega=-3", ""}) {
      omega.setText(text);
      omega.postActionEvent();
    }
    assertEquals(6, model.v, 1e-9);
    assertEquals("-omega=03.00", omega.getText());
  }

  @Test
  public void checkBoxShowsItsWindow() throws Exception {
    click("showplots");
    assertTrue(element("plots_comp").isShowing());
  }

  @Test
  public void resetBringsBackTheInitialState() throws Exception {
    model.r = model.t = 3;
    click("show_filo");
    // Reset restores r = 2, selects show_filo again and empties samples; clearData also sets lastT
    // to t = 0, so the update after it stores no sample.
    click("reset");
    assertTrue(model.r == 2 && ((JCheckBox) element("show_filo")).isSelected() && model._view.samples.isEmpty());
  }

  @Test
  public void descriptionShowsThePagesInOrder() {
    JTabbedPane pages = model._simulation.descriptionPanel;
    assertEquals("Attivita'", pages.getTitleAt(1));
    assertTrue(((JEditorPane) pages.getComponentAt(2)).getText().contains("Autore"));
  }

  // The host's window opens last
  private void launch(String _parameters) throws Exception {
    org.colos.ejs.library.LauncherApplet.main((MotoCircolareApplet.class.getName() + " " + _parameters).split(" "));
    java.awt.Frame[] windows = java.awt.Frame.getFrames();
    // The host window holds the applet as the first component of its content pane.
    model = ((MotoCircolareApplet) ((JFrame) windows[windows.length - 1]).getContentPane().getComponent(0))._model;
  }

  @Test
  public void appletTakesItsLocaleMoodleAndWindow() throws Exception {
    launch("locale=es moodle_upload_file=f ejsapp_id=7 user_id=3 context_id=5 language=es username=a");
    assertNotNull(model._simulation.eMersion);
    assertEquals("es", model._simulation.getLocaleItem().toString());
    assertTrue(SwingUtilities.isDescendingFrom(element("play"), model._getApplet()));
    launch("ejsapp_id=7 user_id=3 context_id=5 language=es username=a");
    assertNull(model._simulation.eMersion);
  }
}
