package cn.zhui.client67308;

public class MapCardActivity extends BaseActivity {
}
