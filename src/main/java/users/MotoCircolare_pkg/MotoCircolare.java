/*
 * Holds the state of a point on a circle of radius r under constant angular acceleration: _reset
 * sets starting values, _step advances theta, omega and t by dt, and _update derives position,
 * vectors, angle in degrees, period and frequency from them.
 */
package users.MotoCircolare_pkg;

/** The model: a point on a circle of radius r at angle theta, with omega and a constant acc_ang. */
public class MotoCircolare extends org.colos.ejs.library.Model {
  public MotoCircolareSimulation _simulation;
  public MotoCircolareView _view;
  public double t, dt, r, omega, acc_ang, theta, x, y, vx, vy, v, ax, ay, alfa, periodo, freq;
  public boolean filo, raggio, velocita, accelerazione, grafici, proiezione, traiettoria, vista3D;

  public static void main(String[] _args) {
    new MotoCircolare(null, null, null, null, true);
  }

  public MotoCircolare(String _view, java.awt.Frame _frame, java.net.URL _codeBase, org.colos.ejs.library.LauncherApplet _applet, boolean _isStandAlone) {
    super(_applet);
    // Building the simulation must set _simulation, which the next line uses.
    new MotoCircolareSimulation(this, _view, _frame, _codeBase, _isStandAlone);
    _simulation.initEmersion();
  }

  public int _getPreferredStepsPerDisplay() {
    return 1;
  }

  @Override
  protected MotoCircolareView _getView() {
    return _view;
  }

  @Override
  protected void _reset() {
    t = theta = acc_ang = 0;
    dt = 0.05;
    r = 2;
    omega = 1;
    filo = traiettoria = true;
    raggio = velocita = accelerazione = grafici = proiezione = vista3D = false;
  }

  @Override
  protected void _step() {
    // Uses omega from before this step, so a constant acc_ang is integrated exactly: omega 1,
    // acc_ang 0.5, dt 0.05 add 0.05 + 0.000625 rad.
    theta += omega * dt + 0.5 * acc_ang * dt * dt;
    omega += acc_ang * dt;
    t += dt;
  }

  @Override
  protected void _update() {
    x = r * Math.cos(theta);
    y = r * Math.sin(theta);
    vx = -omega * y;
    vy = omega * x;
    v = Math.abs(omega) * r;
    ax = -omega * omega * x - acc_ang * y;
    ay = -omega * omega * y + acc_ang * x;
    // Adding 360 before the second % keeps alfa in [0, 360): -90° gives (-90 + 360) % 360 = 270.
    alfa = (Math.toDegrees(theta) % 360 + 360) % 360;
    periodo = 2 * Math.PI / Math.abs(omega);
    freq = 1 / periodo;
  }
}
