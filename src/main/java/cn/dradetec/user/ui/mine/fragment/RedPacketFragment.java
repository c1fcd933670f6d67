/*
 * Shows red packets on three pages, one per tab, where each page is a RedPacketListFragment for
 * one status index. initEventAndData builds a PacketPageFragmentAdapter on the child fragment
 * manager, sets it on the ViewPager and links the TabLayout to the pager. As a result, the page
 * count and the tab titles both come from the adapter's title array. The adapter records which
 * page the pager makes primary, and the back button hands control to the host activity.
 */
package cn.dradetec.user.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dradetec.user.R;
import cn.dradetec.user.base.SimpleFragment;

import com.google.android.material.tabs.TabLayout;

public class RedPacketFragment extends SimpleFragment {
    @BindView(R.id.tab_layout)
    TabLayout packetTab;
    @BindView(R.id.packet_vp)
    ViewPager packetVp;
    private PacketPageFragmentAdapter packetPageFragmentAdapter;

    public static RedPacketFragment newInstance() {
        RedPacketFragment fragment = new RedPacketFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_packet;
    }

    @Override
    protected void initEventAndData() {
        // These three tabs are placeholders: setupWithViewPager below rebuilds the tab list from
        // the adapter, one tab per getPageTitle.
        packetTab.addTab(packetTab.newTab());
        packetTab.addTab(packetTab.newTab());
        packetTab.addTab(packetTab.newTab());
        // The child fragment manager ties the page fragments to this fragment's lifecycle. Three
        // titles make getCount return 3, so pages 0, 1 and 2 exist.
        packetPageFragmentAdapter = new PacketPageFragmentAdapter(getChildFragmentManager(), "未使用", "已使用", "已过期");
        packetVp.setAdapter(packetPageFragmentAdapter);
        // Runs after setAdapter, so the tabs are filled from the adapter straight away.
        packetTab.setupWithViewPager(packetVp);
    }

    @Override
    public void initImmersionBar() {

    }

    private class PacketPageFragmentAdapter extends FragmentStatePagerAdapter {
        private RedPacketListFragment mCurrentFragment;
        //标题集合
        private String[] mTitles;

        /**
         * Null until the pager first calls setPrimaryItem.
         */
        public RedPacketListFragment getmCurrentFragment() {
            return mCurrentFragment;
        }

        public PacketPageFragmentAdapter(FragmentManager fm, String... titles) {
            super(fm);
            mTitles = titles;
        }

        //绑定对应的Fragment
        @Override
        public Fragment getItem(int position) {
            // The position doubles as the status index: page 2 gets newInstance(2), and that list
            // fragment sends status "2" with its request.
            return RedPacketListFragment.newInstance(position);
        }

        //返回适配器的标题数量
        @Override
        public int getCount() {
            return mTitles.length;
        }


        //返回每个位置的标题
        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Saved before the super call; the cast holds because getItem only returns
            // RedPacketListFragment pages.
            mCurrentFragment = (RedPacketListFragment) object;
            super.setPrimaryItem(container, position, object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull View container, int position) {
            RedPacketListFragment sokoFragment = (RedPacketListFragment) instantiateItem(container, position);
            Object obj = super.instantiateItem(container, position);
            return obj;
        }
    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        // img_back is the only id bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.img_back:
                mActivity.onBackPressed();
        }
    }
}
