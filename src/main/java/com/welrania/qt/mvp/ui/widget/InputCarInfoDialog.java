/*
 * Builds a dialog with a tabbed on-screen keyboard for typing a vehicle plate string and reports
 * the result through a Handler. builder() inflates the layout, wires every listener and creates
 * the Dialog, so it must run before show(). Each tab click refills the shared lst_str and records
 * the tab in tab_num. A grid tap then uses tab_num and the tapped position to pick the character
 * appended to the text view. OK dismisses the dialog and sends the text as message 1200016.
 */
package com.welrania.qt.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrania.qt.R;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class InputCarInfoDialog {
    private Context context ;
    private TextView tvcarno ;
    private Handler handler;
    private Button btn_erase;
    private TextView btn_cancel;
    private TextView btn_ok;
    private GridView gv_info;
    private String mDefaultString;
    private RelativeLayout ry_address ;
    private RelativeLayout ry_char ;
    private RelativeLayout ry_num ;
    private RelativeLayout ry_spec ;
    private LinearLayout llLargeItem1,llLargeItem2,llLargeItem3,llLargeItem4;
    private TextView  tvTop01,tvTop02,tvTop03,tvTop04 ;

    private InputCarInfoAdapter inputCarInfoAdapter = null ;

    /**
     * Backing list for the grid. Every tab handler clears and refills this same instance, so its
     * positions match the array of the current tab.
     */
    private List<String> lst_str = new ArrayList<String>();

    private int tab_num = 0 ;       // 当前选择索引 0 address 1 char 2 num 3 spec

    private String[] str_address = { "京","津","渝","冀","豫","云","辽","黑","湘","鲁",
                                     "新","赣","鄂","桂","甘","晋","蒙","陕","吉","闽",
                                     "贵","粤","青","藏","川","宁","琼"};

    /**
     * Letters A to Z sit at positions 0 to 25 and digits 0 to 9 at positions 26 to 35, so tapping
     * position 27 on this tab appends "1".
     */
    private String[] str_char = {"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O",
                                 "P","Q","R","S","T","U","V","W","X","Y","Z","0","1","2",
                                 "3","4","5","6","7","8","9" } ;

    private String[] str_spec = {"杭","州","军","空","海","北","沈","兰","济","南",
                                 "广","成","武","警","学","消","医"} ;
    private LinearLayout llLargeItemTab;

    private Dialog dialog;

    /**
     * carNo is shown as the starting text. When handler is null, OK only closes the dialog.
     */
    public InputCarInfoDialog(Handler handler, Context context, String carNo) {
        this.context = context;
        this.handler = handler;
        this.mDefaultString = carNo;
    }

    // 刷新列表数据
    private void refreshList(List<String> lst_str ){
        // Skips empty lists.
        if( EmptyUtils.hasItems(lst_str)){
            // The first call creates the adapter and attaches it to the grid; later calls hand
            // over the list and ask the grid to redraw. gv_info is assigned later in builder, so
            // this must not run before that assignment.
            if( inputCarInfoAdapter == null ) {
                inputCarInfoAdapter = new InputCarInfoAdapter(context,lst_str);
                gv_info.setAdapter(inputCarInfoAdapter);
            }else{
                inputCarInfoAdapter.setmList(lst_str);
                inputCarInfoAdapter.notifyDataSetChanged();
            }

        }
    }

    public InputCarInfoDialog builder(){
        View view = LayoutInflater.from(context).inflate(R.layout.inputcarinfodlg, null);
        tvcarno = view.findViewById(R.id.tvno);
        btn_erase = view.findViewById(R.id.btn_erase );
        ry_address = view.findViewById(R.id.ry_address);
        ry_char = view.findViewById(R.id.ry_char) ;
        ry_num = view.findViewById(R.id.ry_num);
        ry_spec = view.findViewById(R.id.ry_spec);

        tvcarno.setText(mDefaultString);

        // 按钮
        btn_erase.setOnClickListener(view1 -> {
            // Removes the last character; on empty text nothing happens.
            String str = tvcarno.getText().toString() ;
            if( str != null && str.length()>0){
               int len = str.length() ;
               tvcarno.setText(str.substring(0, len-1));
            }
        });

        // 地址
        ry_address.setOnClickListener(view1 -> {
            lst_str.clear();
            for( int i=0; i<str_address.length; i++ ){
                lst_str.add(str_address[i]);
                refreshList(lst_str);
            }

            ry_address.setBackgroundColor(Color.parseColor("#FFFFFF"));
            ry_char.setBackgroundResource(0);
            ry_num.setBackgroundResource(0);
            ry_spec.setBackgroundResource(0);

            // Only the address tab shows the four quick keys, whose province characters are not in
            // str_address. llLargeItemTab is assigned further down in builder, which works because
            // clicks only arrive after builder returns.
            llLargeItemTab.setVisibility(View.VISIBLE);
            tab_num = 0 ;
        });

        // 字符
        ry_char.setOnClickListener(view1 -> {
            lst_str.clear();
            for( int i=0; i<str_char.length; i++ ){
                lst_str.add(str_char[i]);
                refreshList(lst_str);
            }
            ry_address.setBackgroundResource(0);
            ry_char.setBackgroundColor(Color.parseColor("#FFFFFF"));
            ry_num.setBackgroundResource(0);
            ry_spec.setBackgroundResource(0);

            llLargeItemTab.setVisibility(View.GONE);
            tab_num = 1 ;
        });


        // 数字
        ry_num.setOnClickListener(view1 -> {
            lst_str.clear();
            // Digits are generated here, with no array field behind them.
            for( int i=0; i<10; i++ ){
                lst_str.add(String.valueOf(i));
            }
            refreshList(lst_str);
            ry_address.setBackgroundResource(0);
            ry_num.setBackgroundColor(Color.parseColor("#FFFFFF"));
            ry_char.setBackgroundResource(0);
            ry_spec.setBackgroundResource(0);

            llLargeItemTab.setVisibility(View.GONE);
            tab_num = 2 ;
        });


        //特殊
        ry_spec.setOnClickListener(view1 -> {
            lst_str.clear();
            for( int i=0; i<str_spec.length; i++ ){
                lst_str.add(str_spec[i]);
                refreshList(lst_str);
            }
            ry_address.setBackgroundResource(0);
            ry_spec.setBackgroundColor(Color.parseColor("#FFFFFF"));
            ry_char.setBackgroundResource(0);
            ry_num.setBackgroundResource(0);

            llLargeItemTab.setVisibility(View.GONE);
            tab_num = 3 ;
        });


        llLargeItemTab = view.findViewById(R.id.tab_largeitem);
        llLargeItem1 = view.findViewById(R.id.largeitem1);
        llLargeItem2 = view.findViewById(R.id.largeitem2);
        llLargeItem3 = view.findViewById(R.id.largeitem3);
        llLargeItem4 = view.findViewById(R.id.largeitem4);

        tvTop01 = view.findViewById(R.id.tvTop01);
        tvTop02 = view.findViewById(R.id.tvTop02);
        tvTop03 = view.findViewById(R.id.tvTop03);
        tvTop04 = view.findViewById(R.id.tvTop04);

        tvTop01.setText("苏");
        tvTop02.setText("沪");
        tvTop03.setText("皖");
        tvTop04.setText("浙");

        // Each quick key appends its character directly to the current text.
        tvTop01.setOnClickListener(view1 -> tvcarno.setText( tvcarno.getText().toString()+"苏"));
        tvTop02.setOnClickListener(view1 -> tvcarno.setText( tvcarno.getText().toString()+"沪"));
        tvTop03.setOnClickListener(view1 -> tvcarno.setText( tvcarno.getText().toString()+"皖"));
        tvTop04.setOnClickListener(view1 -> tvcarno.setText( tvcarno.getText().toString()+"浙"));

        gv_info = view.findViewById(R.id.gv_info);
        gv_info.setOnItemClickListener((parent, itemView, position, id) -> {
            if( position >= 0 ){
                String str = tvcarno.getText().toString();
                // A tap is ignored once the text is 16 characters long; every key adds one
                // character, so the text grows to at most 16 through the grid.
                if( str.length()<16 ) {
                    // The position indexes the current tab's array, which lst_str mirrors; for
                    // example, tab_num 0 and position 2 append "渝".
                    switch (tab_num) {
                        case 0:
                            str += str_address[position];
                            tvcarno.setText(str);
                            break;
                        case 1:
                            str += str_char[position];
                            tvcarno.setText(str);
                            break;
                        // The digits tab reads the key from the list it shows.
                        case 2:
                            str += lst_str.get(position);
                            tvcarno.setText(str);
                            break;
                        case 3:
                            str += str_spec[position];
                            tvcarno.setText(str);
                            break;
                    }
                }
            }
        });

        btn_cancel = view.findViewById(R.id.btn_cancel);
        btn_cancel.setText("取消");
        btn_ok = view.findViewById(R.id.btn_ok) ;

        btn_ok.setOnClickListener(view1 -> {
            // Dismisses first, then sends what 1200016 with the plate text as obj to the handler;
            // with no handler the text is dropped.
            dialog.dismiss();
            if (handler != null) {
                handler.obtainMessage(1200016,tvcarno.getText().toString()).sendToTarget(); // 车牌号
            }
        });
        btn_cancel.setOnClickListener(view1 -> dialog.dismiss());

        dialog = new Dialog( context) ;
        // requestFeature has to come before setContentView, because the platform rejects it once
        // content is set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);

        // Starts on the address tab with its list loaded, matching tab_num 0, so the first grid
        // taps append provinces.
        tab_num = 0 ;
        lst_str.clear();
        for( int i=0; i<str_address.length; i++ ){
            lst_str.add(str_address[i]);
            refreshList(lst_str);
        }
        return this ;
    }

    public void show(){
        dialog.show();
    }

}
