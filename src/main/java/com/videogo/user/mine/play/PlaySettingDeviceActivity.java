/*
 * Lists each device from the local device repository by name in a plain white ListView; tapping a
 * row opens PlaySettingModeActivity for that device, passing its serial as the "deviceSerial"
 * extra.
 */
package com.videogo.user.mine.play;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.videogo.data.device.DeviceRepository;
import com.videogo.main.RootActivity;
import com.videogo.model.v3.device.DeviceInfo;

import java.util.List;

public class PlaySettingDeviceActivity extends RootActivity {
    /**
     * Read once in onCreate; the adapter's count, labels and click targets all index into this
     * list, so it must not change without refreshing the adapter.
     */
    public List<DeviceInfo> deviceInfoList;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        listView.setBackgroundColor(0xffffffff);
        setContentView(listView);
        deviceInfoList = DeviceRepository.getAllDevice().local();
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return deviceInfoList.size();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                // A new TextView is built for every row and convertView is ignored, so each scroll
                // creates fresh views.
                TextView textView = new TextView(PlaySettingDeviceActivity.this);
                textView.setTextSize(20);
                textView.setTextColor(0xff000000);
                textView.setPadding(50, 100, 20, 100);
                textView.setText(deviceInfoList.get(position).getName());
                // The listener captures the final position, so a click opens the settings for the
                // device that row was built for.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(PlaySettingDeviceActivity.this, PlaySettingModeActivity.class);
                        intent.putExtra("deviceSerial", deviceInfoList.get(position).getDeviceSerial());
                        startActivity(intent);
                    }
                });
                return textView;
            }
        });
    }
}
