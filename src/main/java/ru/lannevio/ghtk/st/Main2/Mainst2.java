/*
 * Menu screen that opens one of six schedule activities, chosen by which view was clicked.
 */
package ru.lannevio.ghtk.st.Main2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import ru.lannevio.ghtk.R;

public class Mainst2 extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main3);
	}

	public void OnClicker(View view) {

		// The clicked view's id picks the target: Monday through Saturday map to st_2_1 through
		// st_2_6. An id with no case starts nothing, and each matching click launches a new
		// activity.
		switch (view.getId()) {
		case R.id.Monday:
			Intent Monday = new Intent(this, st_2_1.class);
			startActivity(Monday);
			break;
		case R.id.Tuesday:
			Intent Tuesday = new Intent(this, st_2_2.class);
			startActivity(Tuesday);
			break;
		case R.id.Wednesday:
			Intent Wednesday = new Intent(this, st_2_3.class);
			startActivity(Wednesday);
			break;
		case R.id.Thursday:
			Intent Thursday = new Intent(this, st_2_4.class);
			startActivity(Thursday);
			break;
		case R.id.Friday:
			Intent Friday = new Intent(this, st_2_5.class);
			startActivity(Friday);
			break;
		case R.id.Saturday:
			Intent Saturday = new Intent(this, st_2_6.class);
			startActivity(Saturday);
			break;
		}
	}
}
