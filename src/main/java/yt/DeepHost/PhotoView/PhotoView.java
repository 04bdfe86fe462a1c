/*
 * Provides an App Inventor extension that shows zoomable photos inside an arrangement chosen by
 * the blocks, either as a single image or as a swipeable pager of many. Both display functions
 * build a prebuilt layout, find the photo or pager view by its tag, load each image through
 * ViewUtil.setImageURL with the configured loading and offline placeholders, and replace the
 * arrangement's contents with that layout. Settings live in static fields and are read as the
 * photo views are created. Tap, click and long-click on any photo are forwarded as events to
 * click_component.
 */
package yt.DeepHost.PhotoView;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.common.PropertyTypeConstants;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.ReplForm;
import com.google.appinventor.components.runtime.util.YailList;

import yt.DeepHost.PhotoView.Layout.activity_simple;
import yt.DeepHost.PhotoView.Layout.activity_view_pager;
import yt.DeepHost.PhotoView.Layout.isReple;
import yt.DeepHost.PhotoView.libary.photoview.OnPhotoTapListener;
import yt.DeepHost.PhotoView.libary.photoview.Photo_View;
import yt.DeepHost.PhotoView.libary.volley.ViewUtil;

@DesignerComponent(version = 3, nonVisible = true, category = ComponentCategory.EXTENSION, iconName = "https://assets.example/ic.png", description = "<p>ExampleDev - PhotoView Extension <br><br> " +
        "<a href = \"https://www.youtube.com/c/ExampleDev\" target = \"_blank\">Youtube Channel Link</a> </a> <br><br>" +
        "</p>")
@SimpleObject(external = true)
@UsesPermissions(permissionNames = "android.permission.INTERNET,android.permission.ACCESS_NETWORK_STATE")

public class PhotoView extends AndroidNonvisibleComponent implements Component {
    public static final int VERSION = 1;
    // Component that receives the tap and click events of every photo view
    public static com.google.appinventor.components.runtime.Component click_component;
    /**
     * Filled by Multiple_PhotoView and read by SamplePagerAdapter for its page count and for each
     * page's source.
     */
    public static String[] image_list;
    public static String image_loading = "";
    public static String image_offline = "";
    /**
     * Null until Multiple_PhotoView first runs, and Position relies on that to return 0.
     */
    public static ViewPager viewPager;
    public static ComponentContainer container;
    public static Context context;
        private ViewGroup arrangement;
    public Activity activity;


    public PhotoView(final ComponentContainer container) {
        super(container.$form());
        // Assigns the static field, so the most recently constructed component's container and
        // context are the ones all static code uses.
        this.container = container;
        context = container.$context();
        activity = (Activity) container.$context();
        // When there is more than one PhotoView, events from every photo go to the one created
        // last.
        click_component = this;
        // App Inventor's companion runs forms as ReplForm, which switches isReple to reading
        // assets from a folder on the device instead of the packaged assets.
        if (container.$form() instanceof ReplForm) {
            isReple.isRepl = true;
        }
    }

    @SimpleFunction(description = "You can used image file path list or image URL list")
    public void Multiple_PhotoView(AndroidViewComponent component, final YailList Picture_List, int posotion) {
        // Each list item becomes one page, in list order.
        image_list = Picture_List.toStringArray();
            activity_view_pager.layout layout = new activity_view_pager.layout(context);
            viewPager = (ViewPager) layout.findViewWithTag("view_pager");
            viewPager.setAdapter(new SamplePagerAdapter());
            // Blocks count from 1 and ViewPager counts from 0, so position 1 opens the first
            // image; ViewPager clamps out-of-range values to a valid page.
            viewPager.setCurrentItem( posotion - 1);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Converts back to 1-based before raising the event, so page index 2 is
                    // reported as 3.
                    PhotoView.this.onPageSelected(position + 1);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

                // The arrangement's old children are removed first, so repeated calls replace the
                // viewer instead of stacking viewers.
                arrangement = (ViewGroup) component.getView();
        arrangement.removeAllViews();
        arrangement.addView(layout);
    }

    @SimpleEvent
    public void onPageSelected(int position) {
        EventDispatcher.dispatchEvent(this, "onPageSelected", position);
    }

    @SimpleFunction(description = "You can used image file path or image URL")
    public void Single_PhotoView(AndroidViewComponent component ,final String Picture) {
            activity_simple.layout layout = new activity_simple.layout(context);

        Photo_View view = (Photo_View) layout.findViewWithTag("iv_photo");
        view.setOnPhotoTapListener(new OnPhotoTapListener() {

            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                OnPhotoTapListener();
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View arg0) {
                OnClickListener();
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                OnLongClickListener();
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
        ViewUtil.setImageURL(context, view, Picture, image_loading, image_offline);

        arrangement = (ViewGroup) component.getView();
        arrangement.removeAllViews();
        arrangement.addView(layout);
    }

    /**
     * Creates one Photo_View per page on demand and removes it when the pager discards that page.
     * The page object is the view itself, which is why isViewFromObject compares by identity.
     */
    static class SamplePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return image_list.length;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {

            Photo_View photoView = new Photo_View(container.getContext());
                // Reads the shared background colour set by the Background property each time a
                // page is made.
                photoView.setBackgroundColor(activity_simple.background);
            photoView.setOnPhotoTapListener(new OnPhotoTapListener() {

                @Override
                public void onPhotoTap(ImageView view, float x, float y) {
                    OnPhotoTapListener();
                }
            });
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View arg0) {
                    OnClickListener();
                }
            });
            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    OnLongClickListener();
                    return true;
                }
            });
            // position is 0-based and within getCount, so it indexes image_list directly.
            ViewUtil.setImageURL(container.getContext(), photoView, image_list[position],image_loading,image_offline);
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }


    @SimpleEvent
    public static void OnPhotoTapListener() {
        // Static so that the pager's static adapter can call it; the event is raised on
        // click_component rather than on a particular instance.
        EventDispatcher.dispatchEvent(click_component, "OnPhotoTapListener");
    }

    @SimpleEvent
    public static void OnClickListener() {
        EventDispatcher.dispatchEvent(click_component, "OnClickListener");
    }

    @SimpleEvent
    public static void OnLongClickListener() {
        EventDispatcher.dispatchEvent(click_component, "OnLongClickListener");
    }
    @DesignerProperty(defaultValue = "&HFF000000", editorType = PropertyTypeConstants.PROPERTY_TYPE_COLOR)
    @SimpleProperty
    public void Background(int id) {
        // Stored on activity_simple, where every pager page reads it when created.
        activity_simple.background = id;
    }
    @DesignerProperty(defaultValue = "", editorType = PropertyTypeConstants.PROPERTY_TYPE_ASSET)
    @SimpleProperty
    public void Image_Loading(String path) {
        image_loading = path;
    }
    @DesignerProperty(defaultValue = "", editorType = PropertyTypeConstants.PROPERTY_TYPE_ASSET)
    @SimpleProperty
    public void Image_Offline(String path) {
        image_offline = path;
    }
    @DesignerProperty(defaultValue = "False", editorType = PropertyTypeConstants.PROPERTY_TYPE_BOOLEAN)
    @SimpleProperty
    public void AppInventor(boolean id) {
        isReple.appInventor = id;
    }

    /** 0 until Multiple_PhotoView has made a pager. */
    @SimpleFunction()
    public int Position() {
        // For example, a current item of 2 gives 3, matching the 1-based position that
        // Multiple_PhotoView takes.
        return viewPager == null ? 0 : viewPager.getCurrentItem() + 1;
    }
}
