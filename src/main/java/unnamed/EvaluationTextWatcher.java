/*
 * Updates the count of remaining characters after each edit of the evaluation text, against a
 * limit of 140.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client67308.R;
import cn.zhui.client67308.view.WeShopEvaluationView;

public final class EvaluationTextWatcher implements TextWatcher {
	private WeShopEvaluationView evaluationView;

	public EvaluationTextWatcher(WeShopEvaluationView view) {
		evaluationView = view;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {}

	@Override
	public final void afterTextChanged(Editable editable) {
		// The count can go below zero, e.g. 150 characters gives -10; nothing here limits the
		// input.
		int remaining = 140 - editable.length();
		// The "#" in the eval_count string is replaced by the number, e.g. 12 characters gives
		// 128.
		WeShopEvaluationView.getCountText(evaluationView).setText(WeShopEvaluationView.getHostContext(evaluationView).getString(R.string.eval_count).replace("#", String.valueOf(remaining)));
	}
}
