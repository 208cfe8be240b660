package com.videogo.data.message.impl;

import android.text.TextUtils;

import com.oblatix.dranevo.BaseDataSource;
import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.videogo.data.message.MsgTypeDataSource;
import com.videogo.data.message.MsgTypeRepository;
import com.videogo.eventbus.MsgNewsEvent;
import com.videogo.eventbus.MsgTypeEvent;
import com.videogo.eventbus.MsgUnreadEvent;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.http.api.v3.MsgTypeApi;
import com.videogo.http.bean.v3.message.MsgTypeNewsResp;
import com.videogo.http.bean.v3.message.MsgTypesResp;
import com.videogo.http.core.RetrofitFactory;
import com.videogo.model.v3.message.MsgInfo;
import com.videogo.model.v3.message.MsgSubTypeAction;
import com.videogo.model.v3.message.MsgSubTypeInfo;
import com.videogo.model.v3.message.MsgSubTypeNew;
import com.videogo.model.v3.message.MsgTypeInfo;
import com.videogo.util.CommonVariable;
import com.videogo.util.GlobalVariable;
import com.videogo.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 综合消息-Remote
 */
public class MsgTypeRemoteDataSource extends BaseDataSource implements MsgTypeDataSource {

    public static final String TAG = "MsgTypeRemoteDataSource";

    public MsgTypeApi mMsgTypeApi;

    public MsgTypeRemoteDataSource(BaseRepository repository){
        super(repository);
        mMsgTypeApi = RetrofitFactory.createV3().create(MsgTypeApi.class);
    }

    @Unimplemented
    @Override
    public MsgTypeInfo getMsgTypeInfo(int type) {
        return null;
    }

    @Unimplemented
    @Override
    public void saveMsgTypeInfos(List<MsgTypeInfo> msgTypeInfos) {

    }

    @Unimplemented
    @Override
    public void saveMsgTypeInfo(MsgTypeInfo msgTypeInfo) {

    }

    @Unimplemented
    @Override
    public void deleteMsgType(MsgTypeInfo msgTypeInfo) {

    }

    @Unimplemented
    @Override
    public List<MsgSubTypeInfo> getMsgTypeSubTypeInfos(int type) {
        return null;
    }

    @Unimplemented
    @Override
    public List<MsgSubTypeInfo> getMsgSubTypeInfos() {
        return null;
    }

    @Unimplemented
    @Override
    public MsgSubTypeInfo getMsgSubTypeInfo(int index) {
        return null;
    }

    @Unimplemented
    @Override
    public List<String> getMsgTypeSummaryUrls(int type) {
        return null;
    }

    @Unimplemented
    @Override
    public Integer[] getMsgTypeSubTypes(int type) {
        return null;
    }

    @Unimplemented
    @Override
    public int getMsgTypeUnreads() {
        return 0;
    }

    @Unimplemented
    @Override
    public List<MsgSubTypeInfo> getMsgSubTypeInfos(int type) {
        return null;
    }

    @Unimplemented
    @Override
    public void saveMsgSubTypeInfo(MsgSubTypeInfo msgSubTypeInfo) {

    }

    @Unimplemented
    @Override
    public void saveMsgSubTypeInfos(List<MsgSubTypeInfo> msgSubTypeInfos) {

    }

    @Override
    public List<MsgTypeInfo> getMsgTypeInfos() throws VideoGoNetSDKException {
        MsgTypesResp msgTypesResp = mMsgTypeApi.getMsgTypes().execute();
        List<MsgTypeInfo> msgTypeInfos = msgTypesResp.card;
        List<Integer> messageAblityTypes = msgTypesResp.messageAblityTypes;

        //保存msgTypeInfos
        if(msgTypeInfos != null && !msgTypeInfos.isEmpty()) {
            //删除不存在的type
            List<MsgSubTypeInfo> msgSubTypeInfos = new ArrayList<>();
            List<MsgTypeInfo> localMsgTypeInfos = MsgTypeRepository.getMsgTypeInfos().local();

            for(MsgTypeInfo msgTypeInfo: msgTypeInfos) {
                MsgTypeInfo localMsgTypeInfo = getMsgTypeInfo(localMsgTypeInfos, msgTypeInfo.getType());
                if(localMsgTypeInfo != null) {
                    localMsgTypeInfos.remove(localMsgTypeInfo);
                    msgTypeInfo.setNoMessageAbility(localMsgTypeInfo.isNoMessageAbility());
                    msgTypeInfo.setUnread(localMsgTypeInfo.getUnread());
                    msgTypeInfo.setTime(localMsgTypeInfo.getTime());
                    msgTypeInfo.setSummaryUrl(localMsgTypeInfo.getSummaryUrl());
                    msgTypeInfo.setNewestMsgInfo(localMsgTypeInfo.getNewestMsgInfo());
                    msgTypeInfo.setSelectListTime(localMsgTypeInfo.getSelectListTime());
                    msgTypeInfo.setListTime(localMsgTypeInfo.getListTime());
                    if (!TextUtils.equals(msgTypeInfo.getAllFields(), localMsgTypeInfo.getAllFields())) {
                        //更新:该ItemType在新老列表里都存在，但是有变化
                        EventBus.getDefault().post(new MsgTypeEvent(msgTypeInfo.getType(), 1));
                    }
                } else {    //新增:该ItemType在老列表里不存在
                    EventBus.getDefault().post(new MsgTypeEvent(msgTypeInfo.getType(), 2));
                }
                addMsgSubTypeInfos(msgTypeInfo, msgSubTypeInfos);
            }

            //删除:老列表里剩下的type在新列表里已不存在
            for (MsgTypeInfo msgTypeInfo : localMsgTypeInfos) {
                EventBus.getDefault().post(new MsgTypeEvent(msgTypeInfo.getType(), 3));
                MsgTypeRepository.deleteMsgType(msgTypeInfo).local();
            }

            //根据msgSelected msgUnselected设置选中状态和顺序,如果有一个为空或没有匹配到选中项，就取前三个
            String msgTypeSelected = CommonVariable.MSG_TYPE_SELECTED.get();
            String msgTypeUnselected = CommonVariable.MSG_TYPE_UNSELECTED.get();
            LogUtil.d(TAG, "getMsgTypeInfos msgTypeSelected:" +msgTypeSelected);
            LogUtil.d(TAG, "getMsgTypeInfos msgTypeUnselected:" +msgTypeUnselected);
            int selectedIndex, unselectedIndex;
            selectedIndex = unselectedIndex = 0;
            if (!TextUtils.isEmpty(msgTypeSelected) && !TextUtils.isEmpty(msgTypeUnselected)) {
                String[] msgTypeSelectedAry = msgTypeSelected.split(",");
                for(MsgTypeInfo msgTypeInfo : msgTypeInfos) {
                    for (int i = 0; i < msgTypeSelectedAry.length; i++) {
                        if (msgTypeSelectedAry[i].equals(String.valueOf(msgTypeInfo.getType()))) {
                            msgTypeInfo.setSelected(true);
                            msgTypeInfo.setIndex(i + 1);
                            selectedIndex ++;
                        }
                    }
                }

                String[] msgTypeUnselectedAry = msgTypeUnselected.split(",");
                for(MsgTypeInfo msgTypeInfo : msgTypeInfos) {
                    for (int i = 0; i < msgTypeUnselectedAry.length; i++) {
                        if (msgTypeUnselectedAry[i].equals(String.valueOf(msgTypeInfo.getType()))) {
                            msgTypeInfo.setSelected(false);
                            msgTypeInfo.setIndex(i + 1);
                            unselectedIndex ++;
                        }
                    }
                }
            }
            //没有选中项，就取前三个
            if (selectedIndex == 0) {
                for(MsgTypeInfo msgTypeInfo : msgTypeInfos) {
                    //优先选中有消息能力的类型
                    if (selectedIndex < 3
                            && messageAblityTypes != null
                            && messageAblityTypes.contains(msgTypeInfo.getType())) {
                        msgTypeInfo.setSelected(true);
                        msgTypeInfo.setIndex(++selectedIndex);
                    }
                }

                unselectedIndex = 1;
                for(MsgTypeInfo msgTypeInfo : msgTypeInfos) {
                    if (!msgTypeInfo.isSelected()) {
                        //不足三个时补足选中项
                        if (selectedIndex < 3) {
                            msgTypeInfo.setSelected(true);
                            msgTypeInfo.setIndex(++selectedIndex);
                        } else {
                            msgTypeInfo.setSelected(false);
                            msgTypeInfo.setIndex(unselectedIndex++);
                        }
                    }
                }
            } else {
                //处理新增的msgType的index值,排在已匹配的未选中项之后
                for(MsgTypeInfo msgTypeInfo : msgTypeInfos) {
                    if (msgTypeInfo.getIndex() == 0) {
                        //设置index、selected
                        msgTypeInfo.setSelected(false);
                        msgTypeInfo.setIndex(++unselectedIndex);
                    }
                }
            }

            MsgTypeRepository.saveMsgTypeInfos(msgTypeInfos).local();
            MsgTypeRepository.saveMsgSubTypeInfos(msgSubTypeInfos).local();
        }

        List<String> summaryUrls = msgTypesResp.summaryUrls;
        if(summaryUrls != null && !summaryUrls.isEmpty()) {
            //保存newsUrls
            GlobalVariable.OBLATIX_MSG_NEWSURLS.set(msgTypesResp.summaryUrls);
            MsgTypeRepository.getMsgTypeNews(msgTypesResp.summaryUrls).asyncRemote(null);//发起异步请求
        }

        return MsgTypeRepository.getMsgTypeInfos().local();
    }

    private void addMsgSubTypeInfos(MsgTypeInfo msgTypeInfo, List<MsgSubTypeInfo> msgSubTypeInfos) {
        //设置子类型所属的type并添加到列表
        if(msgTypeInfo.getItems() != null) {
            for (MsgSubTypeInfo msgSubTypeInfo : msgTypeInfo.getItems()) {
                msgSubTypeInfo.setType(msgTypeInfo.getType());
            }
            msgSubTypeInfos.addAll(msgTypeInfo.getItems());
        }
    }

    /**
     * 根据type、从列表中取出对应的MsgTypeInfo对象
     * @param msgTypeInfos localMsgTypeInfos
     * @param type 消息类型
     * @return 对应的MsgTypeInfo对象
     */
    private MsgTypeInfo getMsgTypeInfo(List<MsgTypeInfo> msgTypeInfos, int type) {
        for (MsgTypeInfo msgTypeInfo : msgTypeInfos) {
            if(msgTypeInfo.getType() == type) {
                return msgTypeInfo;
            }
        }
        return null;
    }

    @Override
    public void getMsgTypeNews(List<String> summaryUrls) throws VideoGoNetSDKException {
        if(summaryUrls == null || summaryUrls.isEmpty()) {
            throw new VideoGoNetSDKException("本地参数错误", 99994);
        }

        for (String summaryUrl : summaryUrls) {
            MsgTypeNewsResp msgTypeNewsResp = null;
            try {
                msgTypeNewsResp = mMsgTypeApi.getMsgTypeNews(summaryUrl).execute();
            } catch (Exception ex) {
                //捕获异常,确保后面的请求能执行
                LogUtil.d(TAG, summaryUrl, ex);
            }
            if (msgTypeNewsResp == null) {
                continue;
            }
            List<MsgSubTypeNew> msgSubTypeNews = msgTypeNewsResp.cards;
            if (msgSubTypeNews != null) {
                for(MsgSubTypeNew msgSubTypeNew : msgSubTypeNews) {
                    MsgTypeInfo msgTypeInfo = MsgTypeRepository.getMsgTypeInfo(msgSubTypeNew.type).local();
                    //本地存在该类型时才更新
                    if(msgTypeInfo != null) {
                        msgTypeInfo.setNoMessageAbility(msgSubTypeNew.noMessageAbility);
                        msgTypeInfo.setUnread(msgSubTypeNew.unread);
                        msgTypeInfo.setTime(msgSubTypeNew.timestamp);
                        msgTypeInfo.setSummaryUrl(summaryUrl);

                        MsgInfo msgInfo = msgSubTypeNew.topMessage;
                        if(msgInfo != null) {
                            msgInfo.generateKey(msgSubTypeNew.type);
                            msgInfo.getExtStr();
                        }
                        msgTypeInfo.setNewestMsgInfo(msgSubTypeNew.topMessage);
                        MsgTypeRepository.saveMsgTypeInfo(msgTypeInfo).local();
                    }
                    EventBus.getDefault().post(new MsgNewsEvent(msgSubTypeNew.type, msgSubTypeNew.unread, msgSubTypeNew.noMessageAbility, msgSubTypeNew.topMessage));
                }

                EventBus.getDefault().post(new MsgUnreadEvent(MsgTypeRepository.getMsgTypeUnreads().local()));
            }
        }
    }

    @Override
    public void readMsgSubTypes(int type) throws VideoGoNetSDKException {
        MsgTypeInfo msgTypeInfo = MsgTypeRepository.getMsgTypeInfo(type).local();
        Integer[] subTypes = MsgTypeRepository.getMsgTypeSubTypes(type).local();
        if(msgTypeInfo == null || subTypes == null || subTypes.length == 0) {
            throw new VideoGoNetSDKException("本地参数错误", 99994);
        }
        MsgSubTypeAction msgSubTypeAction = new MsgSubTypeAction();
        msgSubTypeAction.action = "readAll";
        msgSubTypeAction.subType = getSubTypeList(subTypes);
        mMsgTypeApi.msgSubTypesAction(msgTypeInfo.getPostUrl(), msgSubTypeAction).execute();
        MsgTypeRepository.readMsgSubTypes(type).local();
    }

    @Override
    public void deleteMsgSubTypes(int type) throws VideoGoNetSDKException {
        MsgTypeInfo msgTypeInfo = MsgTypeRepository.getMsgTypeInfo(type).local();
        Integer[] subTypes = MsgTypeRepository.getMsgTypeSubTypes(type).local();
        if(msgTypeInfo == null || subTypes == null || subTypes.length == 0) {
            throw new VideoGoNetSDKException("本地参数错误", 99994);
        }
        MsgSubTypeAction msgSubTypeAction = new MsgSubTypeAction();
        msgSubTypeAction.action = "deleteAll";
        msgSubTypeAction.subType = getSubTypeList(subTypes);
        mMsgTypeApi.msgSubTypesAction(msgTypeInfo.getPostUrl(), msgSubTypeAction).execute();
        MsgTypeRepository.deleteMsgSubTypes(type).local();
    }

    /**
     * 将子类型拼接为逗号分隔的字符串
     * @param subTypes 该消息类型下的子类型
     * @return post需要传的子类型列表
     */
    private String getSubTypeList(Integer[] subTypes) {
        StringBuffer subTypeList = new StringBuffer();
        for (int i = 0; i < subTypes.length; i++) {
            if (i != 0) {
                subTypeList.append(",");
            }
            subTypeList.append(subTypes[i]);
        }
        return subTypeList.toString();
    }

}
