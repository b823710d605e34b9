/*
 * Builds a full-size black layout for one template, with each item placed by fractional x, y,
 * width and height multiplied by the view size. Items of type "img" get a frame with two stacked
 * TempleteImage views, registered as a pair for callers to load, plus an optional overlay layout.
 * Every other item gets a ShowVideoMediaPlayer inside an invisible frame that the player reveals
 * on its first frame. On detach the video player is stopped and released, and all children are
 * removed.
 */
package com.jaldeza.xbh.xbhlauncher.presentation.playpreview.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.SparseArray;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jaldeza.xbh.xbhlauncher.presentation.R;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.model.TemplateItemModel;
import com.jaldeza.xbh.xbhlauncher.presentation.playpreview.presenter.TempletePreview;
import com.jaldeza.xbh.xbhlauncher.presentation.utils.ActivityUtils;
import com.jaldeza.xbh.xbhlauncher.presentation.view.activity.LocalPlayActivity2;

import java.util.ArrayList;
import java.util.List;

public class TemplateView extends FrameLayout {
    private List<TempleteImage> imgList = new ArrayList<>();//图片列表
    /**
     * One entry per "img" item, in item order, holding the two stacked images under keys 0 and 1.
     */
    private List<SparseArray<TempleteImage>> imgList2 = new ArrayList<>();
    /**
     * Set only when the first item is an image; it stays null otherwise.
     */
    public FrameLayout imgLayout_M1;

    /**
     * Replaced for each image item while the overlay condition holds, so only the last one is
     * kept.
     */
    private FrameLayout mVideoShowImgLayout = null;

    private List<TemplateItemModel> itemModelList;

    public TemplateView(@NonNull Context context) {
        super(context);
    }

    public TemplateView(@NonNull Context context, int viewWidth, int viewHeight, List<TemplateItemModel> itemModels, int type) {
        super(context);
        itemModelList = itemModels;
        setBackgroundResource(R.color.bg_black);
        setLayoutParams(new FrameLayout.LayoutParams(viewWidth, viewHeight));


        FrameLayout sfrContainer = new FrameLayout(context);
        FrameLayout.LayoutParams sfrLayoutParams = new FrameLayout.LayoutParams(viewWidth, viewHeight);
        sfrContainer.setLayoutParams(sfrLayoutParams);
        addView(sfrContainer);

        for (int i = 0; i < itemModels.size(); i++) {
            TemplateItemModel model = itemModels.get(i);
            if ("img".equals(model.getSrcType())) {

                // An overlay frame is added only for type 0 hosted in LocalPlayActivity2 with the
                // permission granted.
                if (isVideoShowImg(context, type)) {
                    mVideoShowImgLayout = new FrameLayout(context);
                }
                FrameLayout imgLayout = new FrameLayout(context);
                TempleteImage imageM1 = new TempleteImage(context);
                TempleteImage imageM2 = new TempleteImage(context);
                // FIT_XY stretches the image to the slot, while CENTER_INSIDE keeps its aspect
                // ratio.
                if(!TempletePreview.settingModel.Pic_Scale){
                    imageM1.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageM2.setScaleType(ImageView.ScaleType.FIT_XY);
                }else{
                    imageM1.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    imageM2.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }


                // Fractions become pixels by truncation. Example: width 0.5 and x 0.25 in a
                // 1920-wide view give a 960 px frame with a 480 px left margin.
                LayoutParams layoutParams = new LayoutParams((int) (model.width * viewWidth),
                        (int) (model.height * viewHeight));
                layoutParams.setMargins((int) (model.getX() * viewWidth), (int) (model.getY() * viewHeight), 0, 0);
                SparseArray<TempleteImage> slotImages = new SparseArray<>();

                slotImages.put(0, imageM1);
                slotImages.put(1, imageM2);
                imgList2.add(slotImages);

                imgLayout.setLayoutParams(layoutParams);
                // -1 is MATCH_PARENT, so both images and any overlay fill the item's frame.
                LayoutParams layoutParams2 = new LayoutParams(-1, -1);
                imageM1.setLayoutParams(layoutParams2);
                imageM2.setLayoutParams(layoutParams2);
                imgLayout.addView(imageM1);
                imgLayout.addView(imageM2);
                if (null != mVideoShowImgLayout) {
                    imgLayout.addView(mVideoShowImgLayout, layoutParams2);
                }
                sfrContainer.addView(imgLayout);

                if (i == 0) {
                    imgLayout_M1 = imgLayout;
                }


            } else {
                FrameLayout reVideoView = new FrameLayout(context);
                Context appContext = context.getApplicationContext();

                // The player is built on the application context. Each video item overwrites this
                // field, so only the last player is reachable.
                videoView = new ShowVideoMediaPlayer(appContext);
                LayoutParams layoutParams = new LayoutParams((int) (model.width * viewWidth),
                        (int) (model.height * viewHeight));
                videoView.setVideoWidth((int) (model.width * viewWidth));
                videoView.setVideoHeith((int) (model.height * viewHeight));
                reVideoView.setLayoutParams(layoutParams);
                // The margins still apply after setLayoutParams because they change the same
                // params object.
                layoutParams.setMargins((int) (model.getX() * viewWidth), (int) (model.getY() * viewHeight), 0, 0);
                reVideoView.addView(videoView);
                // Hidden until the player's rendering-start callback makes this frame visible.
                reVideoView.setVisibility(INVISIBLE);
                sfrContainer.addView(reVideoView);
            }

        }
    }

    private boolean isVideoShowImg(@NonNull Context context, int i) {
        return i == 0 && context instanceof LocalPlayActivity2 && ActivityUtils.getVideoShowImgPermession();
    }

    /**
     * Returns null when there is no video item or after detachment.
     */
    public ShowVideoMediaPlayer SMPlayer() {
        return videoView;
    }

    public ShowVideoMediaPlayer videoView;

    public List<TemplateItemModel> getItemModelList() {
        return itemModelList;
    }


    public FrameLayout getmVideoShowImgLayout(){
        return mVideoShowImgLayout;
    }

    public List<TempleteImage> imageViewList() {
        return imgList;
    }

    public List<SparseArray<TempleteImage>> imageViewList2() {
        return imgList2;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (videoView != null) {
            // Stops and frees the player, then unhooks its surface callback so a later surface
            // event cannot create a new one.
            videoView.stopShowVideo();
            videoView.release();
            videoView = null;
            imgList = null;
        }
        removeAllViews();
    }

}
