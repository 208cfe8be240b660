/*
 * Exposes ReactBusView to React Native as the native component RNPlayBackTimeLineContainView.
 * getCommandsMap maps JS command names to the integer ids in the companion object. receiveCommand
 * decodes each id's arguments from the ReadableArray and forwards them to the view instance.
 * getExportedCustomDirectEventTypeConstants registers each ReactBusView.Events value as a direct
 * event. Some names point to differently named ids: for example, timeLineRefreshOSDWithJSHander
 * drives scrolling rather than the OSD line.
 */
package com.videogo.playbackcomponent.rn.bus

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.common.MapBuilder
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.videogo.model.v3.cloud.CloudFile
import com.videogo.playbackcomponent.ui.recordData.PlaybackType
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@ReactModule(name = "RNPlayBackTimeLineContainView")
class ReactBusManager() :
    ViewGroupManager<ReactBusView>() {

    /**
     * These integers are what JS sends back; getCommandsMap and receiveCommand both refer to them,
     * so changing a value here changes both sides together.
     */
    companion object {
        const val COMMAND_VIEW_CREATE = 1;
        const val COMMAND_VIEW_DESTROY = 2;
        const val COMMAND_VIEW_START = 3;
        const val COMMAND_VIEW_STOP = 4;
        const val COMMAND_UPDATE_DATA_SOURCE = 5;
        const val COMMAND_UPDATE_VIDEOLIST = 6;
        const val COMMAND_SCROLLTO = 7;
        const val COMMAND_SHOW_OSDLINE = 8;
        const val COMMAND_SEARCH_RECORD_DATA = 9;
        const val COMMAND_SEARCH_RECORD_DATA_WITH_TIMEINFO = 10;
        const val COMMAND_RECORD_TYPE_CHANGE = 11;
        const val COMMAND_SEARCH_CLOUD_RECORD_DATA = 12;
        const val COMMAND_VIEW_SHOW = 13;
    }


    override fun getName(): String {
        return "RNPlayBackTimeLineContainView";
    }

    /**
     * A fresh map is built on each call, and JS must use these exact strings, because the integer
     * is looked up by name.
     */
    override fun getCommandsMap(): Map<String, Int> {
        val commands = HashMap<String, Int>()
        commands["viewCreate"] = COMMAND_VIEW_CREATE;
        commands["viewDestroy"] = COMMAND_VIEW_DESTROY;
        commands["viewStart"] = COMMAND_VIEW_START;
        commands["viewStop"] = COMMAND_VIEW_STOP;

        commands["updateVideoList"] = COMMAND_UPDATE_VIDEOLIST;
        commands["showOsdLine"] = COMMAND_SHOW_OSDLINE;
        commands["updateTimeLineInfoWithJSHander"] = COMMAND_UPDATE_DATA_SOURCE;
        commands["timeLineSearchCardWithJSHander"] = COMMAND_SEARCH_RECORD_DATA;
        commands["timeLineSearchCarWithTimeInfoJSHander"] = COMMAND_SEARCH_RECORD_DATA_WITH_TIMEINFO;
        commands["timeLineRefreshOSDWithJSHander"] = COMMAND_SCROLLTO;
        commands["timeLineChangeRecordTypeWithJSHander"] = COMMAND_RECORD_TYPE_CHANGE;
        commands["timeLineCloudRecordSearchWithJSHander"] = COMMAND_SEARCH_CLOUD_RECORD_DATA;
        commands["viewShow"] = COMMAND_VIEW_SHOW;

        return commands;
    }

    /**
     * For each enum value whose toString is X, the map gets X -> {registrationName: X}, so the JS
     * prop named X receives that event.
     */
    override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any> {
        val events = HashMap<String, Any>()
        for (event in ReactBusView.Events.values()) {
            events[event.toString()] = MapBuilder.of("registrationName", event.toString())
        }
        return events
    }

    override fun createViewInstance(context: ThemedReactContext): ReactBusView {
        return ReactBusView(context, null);
    }

    /**
     * Unknown ids and the create, destroy, start and stop ids match no branch and do nothing. When
     * args is null, branches either fall back to defaults or skip the call.
     */
    override fun receiveCommand(root: ReactBusView, commandId: Int, args: ReadableArray?) {
        // view create/destroy/start/stop commands are accepted but need no handling here
        when (commandId) {
            COMMAND_VIEW_SHOW -> {
                root.viewResume();
            }
            COMMAND_UPDATE_DATA_SOURCE -> {
                // With a null args array the view still receives updateDataSource, with an empty
                // serial and channel 0.
                var deviceSerial = args?.getString(0) ?: ""
                val channelNo = args?.getInt(1) ?: 0;
                root.updateDataSource(deviceSerial, channelNo);
            }
            COMMAND_UPDATE_VIDEOLIST -> {
                // Index 0 carries the list as JSON text. The TypeToken keeps CloudFile as the
                // element type despite erasure, and a null string skips the update.
                val videoListJsonString: String? = args?.getString(0);
                if (videoListJsonString != null) {
                    val gson = Gson();
                    val videoList: List<CloudFile> = gson.fromJson(
                        videoListJsonString,
                        object : TypeToken<List<CloudFile>>() {}.type
                    );
                    root.updateVideoList(videoList);
                }
            }
            COMMAND_SCROLLTO -> {
                val scrollDateStr = args?.getString(0);
                // The timestamp arrives as decimal text and is parsed by toLong, so "12345" gives
                // 12345L and non-numeric text throws NumberFormatException. Null args scroll to 0.
                val scrollData = if (scrollDateStr != null) scrollDateStr.toLong() else 0L;
                root.scrollTo(scrollData, false);
            }
            COMMAND_SHOW_OSDLINE -> {
                // The flag is read from index 1 and index 0 is not read; null args pass false.
                val show = args?.getBoolean(1) ?: false;
                root.showOsdLine(show);
            };
            COMMAND_SEARCH_RECORD_DATA -> {
                // Args are ignored, and history records are searched for the current moment from
                // Calendar.getInstance().
                val calendar = Calendar.getInstance();
                root.searchRecordData(PlaybackType.HISTORY_PLAYBACK, calendar);
            }
            COMMAND_SEARCH_RECORD_DATA_WITH_TIMEINFO -> {
                val startTime = args?.getString(0)
                val endTime = args?.getString(1)
                // Both strings are required, and no search runs if either is missing. They are
                // passed on unparsed.
                if (startTime != null && endTime != null) {
                    root.searchRecordData(PlaybackType.HISTORY_PLAYBACK, startTime, endTime);
                }
            }
            COMMAND_RECORD_TYPE_CHANGE -> {
                // 0 selects HISTORY_PLAYBACK and 1 selects CLOUD_PLAYBACK. Any other value, or
                // null args, makes no call.
                val type: Int? = args?.getInt(0);
                when (type) {
                    0 -> {
                        root.changeRecordType(PlaybackType.HISTORY_PLAYBACK);
                    }
                    1 -> {
                        root.changeRecordType(PlaybackType.CLOUD_PLAYBACK);
                    }
                }
            }
            COMMAND_SEARCH_CLOUD_RECORD_DATA -> {
                val currentTime = args?.getString(0);
                val calendar = Calendar.getInstance();
                if (currentTime != null) {
                    // The text must match yyyy-MM-dd, since parse throws ParseException otherwise.
                    // The parsed time is midnight of that day in the default time zone, and
                    // without a string no cloud search runs.
                    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    calendar.time = sdf.parse(currentTime)
                    root.searchRecordData(PlaybackType.CLOUD_PLAYBACK, calendar);
                }
            }
        }
    }

}
