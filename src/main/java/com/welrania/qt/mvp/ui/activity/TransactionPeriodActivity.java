/*
 * Shows seven SuperTextView rows and a confirm button, and closes itself from either the title bar
 * or the button. initRows gives every row the same two handlers. The click handler passes the
 * opposite of getCbisChecked() back to the row through a(...). The onCheckedChanged handler shows
 * the new boolean as a toast. initData expects the annotated fields to be bound already, since it
 * uses titlebar and each row straight away.
 */
package com.welrania.qt.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.welrania.qt.R;
import com.welrania.qt.app.BaseActivity;
import com.welrania.qt.mvp.ui.widget.CommonTitleBar;

import me.jessyan.art.mvp.IPresenter;

public class TransactionPeriodActivity extends BaseActivity implements CommonTitleBar.OnTitleBarListener {

    /**
     * Filled by TransactionPeriodActivity_ViewBinding from R.id.titlebar; its listener is set to
     * this activity in initData.
     */
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    /**
     * tvOne to tvSeven are handled identically in initRows, so a change to one row's behaviour has
     * to be repeated for all seven.
     */
    @BindView(R.id.tv_one)
    SuperTextView tvOne;
    @BindView(R.id.tv_two)
    SuperTextView tvTwo;
    @BindView(R.id.tv_three)
    SuperTextView tvThree;
    @BindView(R.id.tv_four)
    SuperTextView tvFour;
    @BindView(R.id.tv_five)
    SuperTextView tvFive;
    @BindView(R.id.tv_six)
    SuperTextView tvSix;
    @BindView(R.id.tv_seven)
    SuperTextView tvSeven;
    /**
     * Read only through its click, which the binding class routes to onViewClicked.
     */
    @BindView(R.id.btn_sure)
    SuperButton btnSure;

    /**
     * Returns null, so this screen runs with no presenter and nothing in it reads one.
     */
    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_transaction_period;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registers this activity so title bar actions arrive in onClicked.
        titlebar.setListener(this);

        initRows();
    }

    /**
     * For each row, the second a(...) call is made on whatever the first a(...) call returns, so
     * both handlers depend on that chain.
     */
    private void initRows() {
        tvOne.a(new SuperTextView.k() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                // Passes the opposite of the current getCbisChecked() value: a row reading true
                // passes false, and a row reading false passes true.
                superTextView.a(!superTextView.getCbisChecked());
            }
        }).a(new SuperTextView.d_2() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isChecked + "" turns the boolean into the text "true" or "false" for the toast.
                Toast.makeText(TransactionPeriodActivity.this,isChecked+"",Toast.LENGTH_SHORT).show();
            }
        });
        tvTwo.a(new SuperTextView.k() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                superTextView.a(!superTextView.getCbisChecked());
            }
        }).a(new SuperTextView.d_2() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Toast.makeText(TransactionPeriodActivity.this,isChecked+"",Toast.LENGTH_SHORT).show();
            }
        });
        tvThree.a(new SuperTextView.k() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                superTextView.a(!superTextView.getCbisChecked());
            }
        }).a(new SuperTextView.d_2() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Toast.makeText(TransactionPeriodActivity.this,isChecked+"",Toast.LENGTH_SHORT).show();
            }
        });
        tvFour.a(new SuperTextView.k() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                superTextView.a(!superTextView.getCbisChecked());
            }
        }).a(new SuperTextView.d_2() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Toast.makeText(TransactionPeriodActivity.this,isChecked+"",Toast.LENGTH_SHORT).show();
            }
        });
        tvFive.a(new SuperTextView.k() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                superTextView.a(!superTextView.getCbisChecked());
            }
        }).a(new SuperTextView.d_2() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Toast.makeText(TransactionPeriodActivity.this,isChecked+"",Toast.LENGTH_SHORT).show();
            }
        });
        tvSix.a(new SuperTextView.k() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                superTextView.a(!superTextView.getCbisChecked());
            }
        }).a(new SuperTextView.d_2() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Toast.makeText(TransactionPeriodActivity.this,isChecked+"",Toast.LENGTH_SHORT).show();
            }
        });
        tvSeven.a(new SuperTextView.k() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                superTextView.a(!superTextView.getCbisChecked());
            }
        }).a(new SuperTextView.d_2() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Toast.makeText(TransactionPeriodActivity.this,isChecked+"",Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClicked(View v, int action, String extra) {
        // Only action 2 from the title bar closes the screen; any other action code is ignored.
        if (action == 2) {
            finish();
        }
    }
    @OnClick({R.id.btn_sure})
    public void onViewClicked(View view) {
        // Only btn_sure is listed in @OnClick, so this switch has a single case, and it closes the
        // screen.
        switch (view.getId()) {
            case R.id.btn_sure:
                finish();
                break;
        }
    }

}
