/*
 * Builds the four tab pages once in init() and adds them all to fl_content in one transaction.
 * After that it only shows the chosen page and hides the others, so every page keeps its state
 * while hidden. mFragments and mTabs are parallel arrays, and showTab uses index i for both.
 */
package co.telnofen.shangcheng.ui.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import co.telnofen.shangcheng.R;
import co.telnofen.shangcheng.base.BasesActivity;

import java.util.Arrays;

/**
 * The main screen: the four tab pages, all created at start, and the tab bar that switches them.
 */
public class MainTestActivity extends BasesActivity implements View.OnClickListener {

    /**
     * Kept outside the array so toGoodsPage can call the goods page's search methods without a
     * cast.
     */
    private GoodsFragment mGoodsFragment;
    private Fragment[] mFragments;
    private View[] mTabs;

    @Override
    public int getLayout() {
        return R.layout.activity_main_test;
    }

    @Override
    public void init() {
        mGoodsFragment = new GoodsFragment();
        // The order fixes the tab indexes: 0 home, 1 goods, 2 message, 3 order. toGoodsPage relies
        // on goods being 1, and mTabs must list its views in the same order.
        mFragments = new Fragment[]{new HomeFragment(), mGoodsFragment, new MessageFragment(), new OrderFragment()};
        mTabs = new View[]{findViewById(R.id.tab_home), findViewById(R.id.tab_goods),
                findViewById(R.id.tab_message), findViewById(R.id.tab_order)};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            transaction.add(R.id.fl_content, mFragments[i]);
            mTabs[i].setOnClickListener(this);
        }
        // commitNow applies the adds at once, so the show/hide transaction in showTab(0) finds all
        // four fragments already added.
        transaction.commitNow();
        showTab(0);
    }

    @Override
    public void onClick(View view) {
        // A view not in mTabs gives -1, which selects no tab and hides every page.
        showTab(Arrays.asList(mTabs).indexOf(view));
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            mTabs[i].setSelected(i == index);
            if (i == index) {
                transaction.show(mFragments[i]);
            } else {
                transaction.hide(mFragments[i]);
            }
        }
        transaction.commitNow();
    }

    public void toGoodsPage(String goodsName) {
        // The tab is shown first and then the search is passed on; toGoodsPage("会员卡"), for
        // example, leaves tab 1 selected and visible and tabs 0, 2 and 3 hidden.
        showTab(1);
        mGoodsFragment.setGoodsNameSearch(goodsName);
    }

    public void toGoodsPage(String key, String value) {
        showTab(1);
        mGoodsFragment.setGoodsNameSearch(key, value);
    }
}
