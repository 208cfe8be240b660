/*
 * Handles taps in the header and warning area: adding a device, opening the family picker, opening
 * search with a fade, and opening the network-error page. The add-device and search handlers log a
 * statistics event before acting.
 */
package com.videogo.home.promptarea;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.videogo.data.family.FamilyRepository;
import com.videogo.home.aspectj.ClickLimit;
import com.videogo.home.base.baserecyclerview.ItemViewType;
import com.videogo.home.homepage.utils.HomePageClickUtils;
import com.videogo.home.promptarea.family.FamilyItemVM;
import com.videogo.home.promptarea.family.HomeFamilyDialogManager;
import com.videogo.home.search.SearchResourceActivity;
import com.videogo.homepage.R;
import com.videogo.homepage.cameralist.NetWorkErrorActivity;
import com.videogo.model.v3.family.FamilyVo;
import com.videogo.stat.HikStat;

import java.util.ArrayList;
import java.util.List;

/**
 * @ Description: 顶部警告区与头部区域的点击事件
 */
public class PromptAreaClick {

    /**
     * Builds one FamilyItemVM per locally stored FamilyVo, in the same order, because adding at
     * index size() appends.
     */
    private List<ItemViewType> getFamilyList(){
        List<FamilyVo> familyVoList = FamilyRepository.getFamilyList().local();
        List<ItemViewType> families = new ArrayList<>();
        for(FamilyVo familyVo:familyVoList){
            FamilyItemVM homePageItemVM = new FamilyItemVM().conversionFamilyItemVM(familyVo);
            families.add(families.size(), homePageItemVM);
        }
        return families;
    }

    @ClickLimit
    public void onAddDevice(View view){
        HikStat.onEvent(9);
        HomePageClickUtils.getInstance().toAddDevice();
    }

    public void onFamilyClick(View view){
        HomeFamilyDialogManager.INSTANCE.show(view);
    }

    @ClickLimit
    public void onSearchClick(View view){
        HikStat.onEvent(8);
        Context context = view.getContext();
        // Search opens only from an Activity context; from any other context the tap records the
        // statistics event and nothing more.
        if(context instanceof Activity){
            Activity activity = ((Activity) context);
            Intent intent = new Intent(activity, SearchResourceActivity.class);
            activity.startActivity(intent);
            // The fade is applied to the parent activity, and only when this activity is embedded
            // in one; a standalone activity keeps its default transition.
            if(activity.getParent() != null){
                activity.getParent().overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
            }
        }
    }

    public void onNetErrorClick(View view){
        Context context = view.getContext();
        Intent intent = new Intent(context, NetWorkErrorActivity.class);
        context.startActivity(intent);
    }
}
