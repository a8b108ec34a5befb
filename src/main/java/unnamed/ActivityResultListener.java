package unnamed;

import android.content.Intent;

/** Told the result of a screen that its host started for a result. */
public interface ActivityResultListener {
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
