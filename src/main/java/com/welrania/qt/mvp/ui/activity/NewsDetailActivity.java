/*
 * News article screen that requests an item by the "code" intent extra in initData and fills the
 * title, date, content and header image when handleMessage receives the result. The loaded title
 * is also kept for the collapsing toolbar. onOffsetChanged shows it only while the app bar is
 * fully collapsed and clears it otherwise. The screen configures ImmersionBar itself against the
 * toolbar and releases it in onDestroy.
 */
package com.welrania.qt.mvp.ui.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.model.entity.NewsDetailDto;
import com.welrania.qt.mvp.presenter.HomeFragmentPresenter;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;
import com.welrania.qt.mvp.ui.utils.ImageLoader;
import com.welrania.qt.mvp.ui.utils.ToastUtils;
import com.welrania.qt.mvp.ui.widget.LoadDataLayout;
import com.welrania.qt.mvp.ui.widget.loading.ResponseDialog;

import me.jessyan.art.b.a_2;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.mvp.IView;

public class NewsDetailActivity extends BaseActivity<HomeFragmentPresenter> implements AppBarLayout.OnOffsetChangedListener, IView {


    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Title shown once the app bar is fully collapsed. It is set from the loaded detail, so it
     * stays empty until a valid title arrives.
     */
    private String collapsedTitle = "";
    @BindView(R.id.item_detail_container)
    NestedScrollView itemDetailContainer;

    /**
     * Last title mode applied. It starts null, so the first offset callback always sets a title.
     */
    private ScrollState scrollState;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.topImg)
    ImageView topImg;

                private String newsCode;
        @BindView(R.id.loadDataLayout)
        LoadDataLayout loadDataLayout;
        @Override
        public HomeFragmentPresenter createPresenter() {
        return buildPresenter();
      }

      @Override
      public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_news_detai;
      }

      @Override
      protected boolean useImmersionBar() {
        return false;
      }

      @Override
      public void initData(Bundle savedInstanceState) {
            if (getIntent() != null) {
                // newsCode stays null when the intent lacks "code" and is still passed to
                // fetchNewsDetail.
                newsCode = getIntent().getStringExtra("code");
            }
            ImmersionBar.with(this)
              .titleBar(toolbar)
              .init();
              // The result comes back through handleMessage, which fills the views.
              mPresenter.fetchNewsDetail(Message.a(this),newsCode);
              toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
              appBar.addOnOffsetChangedListener(this);
          }

          private void onNavigationClick(View view) {
            finish();
          }


      public HomeFragmentPresenter buildPresenter() {
        return new HomeFragmentPresenter(a_2.a(this));
      }

      @Override
      public void handleMessage(Message msg) {
           // msg.a of 0 carries a NewsDetailDto in msg.f, while 100 only switches loadDataLayout
           // to status 12. Other values are ignored.
           switch (msg.a){
             case 0:
                 loadDataLayout.setStatus(11);
                 NewsDetailDto detailDto = (NewsDetailDto) msg.f;
                 // Each text is set only when valid, leaving the layout text otherwise. The title
                 // also becomes the collapsed toolbar title.
                 if (EmptyUtils.isValidString(detailDto.getTitle())){
                     tvTitle.setText(detailDto.getTitle());
                     setCollapsedTitle(detailDto.getTitle());
                 }
                 if (EmptyUtils.isValidString(detailDto.getPubDate())){
                     tvTime.setText(detailDto.getPubDate());
                 }
                 if (EmptyUtils.isValidString(detailDto.getContent())){
                     tvContent.setText(detailDto.getContent());
                 }
                 // The image load runs even when getPic() is invalid, with
                 // R.drawable.img_news_detail passed as the resource argument.
                 ImageLoader.getInstance().loadImage(getApplicationContext(), detailDto.getPic(), R.drawable.img_news_detail, topImg);

                 break;
             case 100:
                 loadDataLayout.setStatus(12);
                 break;
           }
          }


        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Offset is 0 when fully expanded and grows negative as the bar scrolls up. Example with a
        // total scroll range of 300: -300 collapses and shows collapsedTitle, -120 is intermediate
        // and clears the title, and 0 expands and clears it. The state checks make setTitle run
        // only on transitions, not on every scroll step.
        if (verticalOffset == 0) {
            if (scrollState != ScrollState.EXPANDED) {
                scrollState = ScrollState.EXPANDED;
                toolbarLayout.setTitle("");
            }
        } else if (Math.abs(verticalOffset) >=  appBarLayout.getTotalScrollRange()) {
          if (scrollState != ScrollState.COLLAPSED) {
              toolbarLayout.setTitle(collapsedTitle);
              scrollState = ScrollState.COLLAPSED;
          }
        } else if (scrollState != ScrollState.INTERNEDIATE){
            toolbarLayout.setTitle("");
            scrollState = ScrollState.INTERNEDIATE;
        }
      }

      /**
       * The three title modes onOffsetChanged switches between.
       */
      private enum ScrollState{
        EXPANDED, COLLAPSED, INTERNEDIATE
      }

        @Override
        public void showLoading() {
       ResponseDialog.showLoading(this);
      }

      @Override
      public void hideLoading() {
       ResponseDialog.closeLoading();
      }

      @Override
      public void showMessage(String message) {
            ToastUtils.show(message);
      }

      public void setCollapsedTitle(String collapsedTitle) {
        this.collapsedTitle = collapsedTitle;
      }

      @Override
      protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar set up in initData.
        ImmersionBar.with(this).destroy();
      }




}
