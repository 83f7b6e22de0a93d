/*
 * Builds the Swing windows of the simulation and binds each element by name to a model field or
 * simulation method through EjsControl, and keeps a history of samples that the drawings read.
 * Each update stores the model state once per new t, then lets EjsControl refresh and repaint
 * every element; clearData empties the history. Drawing paints the circle with its vectors, a
 * tilted view with omega along z, or a time plot of one sample column.
 */
package users.MotoCircolare_pkg;

import java.awt.*;
import javax.swing.*;

/** The view: the windows and elements that the simulation names. */
class MotoCircolareView extends org.colos.ejs.library.control.EjsControl implements org.colos.ejs.library.View {
  private final MotoCircolare _model;
  // t, x, y, vx, vy, ax, ay each time t moves on
  final java.util.List<double[]> samples = new java.util.ArrayList<>();
  /**
   * Time of the newest sample; a sample is stored only when t differs from it, so repeated updates
   * with no step store nothing.
   */
  private double lastT;

  MotoCircolareView(MotoCircolareSimulation _simulation, String _view, java.awt.Frame _frame) {
    super(_simulation);
    _model = (MotoCircolare) _simulation.getModel();
    JFrame frame = new JFrame(), plots = new JFrame();
    add("frame", frame, null, null);
    add("drawingPanel", new Drawing(0), "frame", BorderLayout.NORTH);
    add("titolo", new JLabel(), "drawingPanel", null);
    add("panel_comandi", new JPanel(new GridLayout(0, 3)), "frame", BorderLayout.CENTER);
    add("panel_parametri", new JPanel(new GridLayout(0, 4)), "frame", BorderLayout.SOUTH);
    // Number fields, buttons, check boxes, values; element=field or method where they differ
    String[] elements = ("omega r theta__acc__ang__=acc_ang play pausa=pause reset show_filo=filo showrad=raggio showvel=velocita showacc=accelerazione"
        + " showplots=grafici show_Px=proiezione traiettoria2=traiettoria Vista3D=vista3D tempo=t alfa omega2=omega periodo freq x y vx vy vel=v ax ay").split(" ");
    // The index picks the kind: 0 to 2 are text fields and 6 to 13 check boxes, bound to a field
    // by variable; 3 to 5 are buttons bound to a simulation method by action; from 14 on, labels
    // in panel_parametri. A name is doubled before splitting, so r gives element r bound to field
    // r, and pausa=pause gives element pausa calling pause.
    for (int i = 0; i < elements.length; i++) {
      String[] name = (elements[i] + "=" + elements[i]).split("=");
      add(name[0], i < 3 ? new JTextField() : i < 6 ? new JButton() : i < 14 ? new JCheckBox() : new JLabel(), i < 14 ? "panel_comandi" : "panel_parametri", null)
          .setProperty(i < 3 || i > 5 ? "variable" : "action", name[1]);
    }
    plots.setLayout(new GridLayout(3, 2));
    add("plots_comp", plots, null, null).setProperty("visible", "grafici");
    // The replace turns plottingPanel1 into plottingPanel, so the panels are plottingPanel and
    // plottingPanel2 to plottingPanel6; panel k plots sample column k, x for 1 through ay for 6.
    for (int k = 1; k <= 6; k++) add(("plottingPanel" + k).replace("l1", "l"), new Drawing(k), "plots_comp", null);
    add("_DView2", new JFrame(), null, null).setProperty("visible", "vista3D");
    add("drawingPanel3D", new Drawing(-1), "_DView2", null);
    frame.setVisible(true);
  }

  @Override
  public void update() {
    if (_model.t != lastT) samples.add(new double[] {lastT = _model.t, _model.x, _model.y, _model.vx, _model.vy, _model.ax, _model.ay});
    super.update();
  }

  @Override
  public void clearData() {
    samples.clear();
    // Taking the current t keeps the next update from storing the reset state as a sample.
    lastT = _model.t;
  }

  /** Kind 0: the motion at 40 pixels a metre; -1: the plane tilted, z upwards; else the plot of samples[kind] */
  private class Drawing extends JPanel {
    private final int kind;

    Drawing(int _kind) {
      kind = _kind;
      setBackground(Color.WHITE);
    }

    private int sx(double _x, double _y) {
      // The tilted view (kind < 0) shifts x by 0.35·y and squeezes y to 0.35·y, so the circle
      // shows as a slanted ellipse: the point (0, 2) lands 28 px right of and 28 px above the
      // centre.
      return getWidth() / 2 + (int) (40 * (kind < 0 ? _x + 0.35 * _y : _x));
    }

    private int sy(double _y) {
      return getHeight() / 2 - (int) (40 * (kind < 0 ? 0.35 * _y : _y));
    }

    private void line(Graphics _g, Color _color, double _x, double _y, double _dx, double _dy) {
      _g.setColor(_color);
      _g.drawLine(sx(_x, _y), sy(_y), sx(_x + _dx, _y + _dy), sy(_y + _dy));
      _g.fillOval(sx(_x + _dx, _y + _dy) - 3, sy(_y + _dy) - 3, 7, 7);
    }

    @Override
    protected void paintComponent(Graphics _g) {
      super.paintComponent(_g);
      if (kind > 0) {
        plot(_g);
        return;
      }
      MotoCircolare m = _model;
      Polygon piattaforma = new Polygon();
      // One point every 0.1 rad just short of 2π, drawn through sx and sy so the platform tilts
      // with the view.
      for (double a = 0; a < 6.3; a += 0.1) piattaforma.addPoint(sx(m.r * Math.cos(a), m.r * Math.sin(a)), sy(m.r * Math.sin(a)));
      _g.setColor(Color.LIGHT_GRAY);
      _g.fillPolygon(piattaforma);
      // Joins consecutive samples, so the trail grows with the history and starts again after
      // clearData.
      for (int i = 1; m.traiettoria && i < samples.size(); i++) {
        double[] a = samples.get(i - 1), b = samples.get(i);
        line(_g, Color.ORANGE, a[1], a[2], b[1] - a[1], b[2] - a[2]);
      }
      if (m.filo) line(_g, Color.BLACK, 0, 0, m.x, m.y);
      if (m.raggio && kind == 0) line(_g, Color.BLUE, 0, 0, m.x, m.y);
      if (m.velocita) line(_g, Color.GREEN, m.x, m.y, m.vx, m.vy);
      if (m.accelerazione) line(_g, Color.RED, m.x, m.y, m.ax, m.ay);
      // omega along z: the tilt draws (0, 0, omega) where it draws (-omega, omega / 0.35, 0)
      if (kind < 0) line(_g, Color.MAGENTA, 0, 0, -m.omega, m.omega / 0.35);
      else if (m.proiezione) {
        line(_g, Color.GRAY, -m.r, 0, 2 * m.r, 0);
        line(_g, Color.GRAY, m.x, m.y, 0, -m.y);
        if (m.raggio) line(_g, Color.BLUE, 0, 0, m.x, 0);
        if (m.velocita) line(_g, Color.GREEN, m.x, 0, m.vx, 0);
        if (m.accelerazione) line(_g, Color.RED, m.x, 0, m.ax, 0);
      }
      _g.setColor(Color.BLACK);
      _g.fillOval(sx(m.x, m.y) - 5, sy(m.y) - 5, 11, 11);
    }

    private void plot(Graphics _g) {
      int n = samples.size(), width = getWidth() - 20, height = getHeight() - 40, xs[] = new int[n], ys[] = new int[n];
      _g.drawString(getClientProperty("title") + "  " + getClientProperty("titleY") + " / " + getClientProperty("titleX"), 10, 15);
      // Starting both at 0 makes the plotted range always include zero.
      double min = 0, max = 0;
      for (double[] s : samples) {
        min = Math.min(min, s[kind]);
        max = Math.max(max, s[kind]);
      }
      // The 1e-9 keeps the scale finite when all samples are zero.
      double scale = height / (max - min + 1e-9);
      for (int i = 0; i < n; i++) {
        // Time runs from 10 px at t = 0 to 10 + width at lastT, the newest sample time; the value
        // runs from 30 px at max to about 30 + height at min.
        xs[i] = 10 + (int) (width * samples.get(i)[0] / lastT);
        ys[i] = 30 + (int) (scale * (max - samples.get(i)[kind]));
      }
      _g.setColor(Color.BLUE);
      _g.drawPolyline(xs, ys, n);
    }
  }
}
