package cn.zhui.client67308;

/**
 * The account management screen, opened from the options. Its rows (ManageAccountView, with the
 * account screens that they open) come with those screens.
 */
public class ManageAccountActivity extends BaseActivity {
}
