package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import cn.zhui.client67308.view.CShakeView;

/**
 * Listens to the accelerometer. A shake, a pull of about twice gravity, stops the listening and
 * tells the shake screen; start listens again.
 */
public final class ShakeSensor implements SensorEventListener {
	/** The pull in m/s² above which the device counts as shaken. */
	private static final float SHAKE = 19.6f;
	private SensorManager manager;
	private CShakeView view;

	public ShakeSensor(Context context, CShakeView view) {
		manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		this.view = view;
	}

	public void start() {
		manager.registerListener(this, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_UI);
	}

	public void stop() {
		manager.unregisterListener(this);
	}

	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		if (Math.sqrt(x * x + y * y + z * z) > SHAKE) {
			stop();
			CShakeView.onShake(view);
		}
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
