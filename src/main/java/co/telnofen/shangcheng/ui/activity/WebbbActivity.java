package co.telnofen.shangcheng.ui.activity;

/**
 * The same web page screen as WebActivity.
 */
public class WebbbActivity extends WebActivity {
}
