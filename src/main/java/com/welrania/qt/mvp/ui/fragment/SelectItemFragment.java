/*
 * Shows a titleless dialog with a multiple-choice list filled from getWeekDays and reports the
 * picked names to the host activity. onCreate builds the data source and adapter, and onCreateView
 * inflates the layout and calls initList. The ensure button's click runs submitSelection, which
 * joins the names and dismisses the dialog.
 */
package com.welrania.qt.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.welrania.qt.R;
import com.welrania.qt.mvp.temp.SelectItemBeam;
import com.welrania.qt.mvp.ui.adapter.SelectItemAdapter;
import com.welrania.qt.mvp.ui.cache.DemoDataFactory;

import java.util.List;

import me.jessyan.art.b.e;

public class SelectItemFragment extends DialogFragment {

	private SelectItemAdapter adapter;
	private RecyclerView list;
	private DemoDataFactory dataSource;
	private View rootView;
	private TextView ensureButton;

	public static SelectItemFragment newInstance() {
		Bundle args = new Bundle();
		SelectItemFragment view = new SelectItemFragment();
		view.setArguments(args);
		return view;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dataSource = new DemoDataFactory();
		adapter = new SelectItemAdapter();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// 无标题
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

		rootView = inflater.inflate(R.layout.fragment_select_item_layout, container, false);
		list = rootView.findViewById(R.id.recyclerView);
		ensureButton = rootView.findViewById(R.id.btn_ensure);

		initList();
		return rootView;
	}

	private void initList() {
		list.setLayoutManager(new LinearLayoutManager(getActivity()));
		list.setHasFixedSize(true);
		// multiple choice
		adapter.setChoiceMode(2);
		adapter.setData(dataSource.getWeekDays());

		list.setAdapter(adapter);

		ensureButton.setOnClickListener(v -> submitSelection(v));
	}

	private void submitSelection(View v) {
		// Each key in the array is a list position whose name is looked up in getData() and
		// followed by a backslash. For example, positions 0 and 2 with names A and C give "A\C\",
		// trailing separator included.
		SparseBooleanArray array = adapter.getCheckedItemPositions();

		List<SelectItemBeam> datas = adapter.getData();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < array.size(); i++) {
			e.a(array.keyAt(i) + datas.get(array.keyAt(i)).mName);
			sb.append(datas.get(array.keyAt(i)).mName + "\\");
		}
		// The joined string goes to the activity only if it implements StringCallback. The dialog
		// is dismissed either way.
		if (getActivity() instanceof StringCallback) {
			((StringCallback) getActivity()).onResult(sb.toString());
		}
		dismiss();
	}
}
