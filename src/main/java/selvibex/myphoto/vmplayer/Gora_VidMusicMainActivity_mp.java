/*
 * Runs the home screen of the video and music player. It builds a zoom-style sliding drawer, a
 * collapsing header with ten images under a gradient, and buttons that open the video list, the
 * music list, the music folders or an in-app ads screen. When Gora_Const_mp.isActive_adMob is set,
 * onCreate also attaches a banner, a row of native ads and two interstitials. Each navigation
 * button stores a small code in adsfb or adsmob and shows an interstitial if one is loaded; when
 * that ad closes, its callback reads the code and opens the requested screen, and with no loaded
 * ad the button opens it at once. The drawer is built in onResume, from the Bundle that onCreate
 * kept in savedState.
 */
package selvibex.myphoto.vmplayer;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.onesignal.OneSignal;
import com.yarolegovich.slidingrootnav.SlidingRootNav;
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder;

import gifts.helsy.new_adspage2.AdsMainActivity;

import selvibex.myphoto.vmplayer.customviews.CustomLinearGradient;
import selvibex.myphoto.vmplayer.imageLoader.ImageLoader;
import selvibex.myphoto.vmplayer.ui.activities.MainActivity;
import selvibex.myphoto.vmplayer.videoplayer.new_Video_MainActivity_year;
import selvibex.myphoto.vmplayer.zoom_menu.DrawerAdapter;
import selvibex.myphoto.vmplayer.zoom_menu.DrawerItem;
import selvibex.myphoto.vmplayer.zoom_menu.SimpleItem;
import selvibex.myphoto.vmplayer.zoom_menu.SpaceItem;

import java.util.Arrays;

/**
 * Acts as the drawer adapter's listener, so drawer taps arrive in onItemSelected with the tapped
 * list position.
 */
public class Gora_VidMusicMainActivity_mp extends AppCompatActivity implements DrawerAdapter.OnItemSelectedListener {
    /**
     * Positions in the drawer list, and also indexes into the icon and title resource arrays. 5 is
     * skipped because the list puts a SpaceItem there, so POS_MORE_APP is 6.
     */
    private static final int POS_HOME = 0;
    private static final int POS_THEMES = 1;
    private static final int POS_LOCAL_VIDEO = 2;
    private static final int POS_LOCAL_MUSIC = 3;
    private static final int POS_MUSIC_FOLDER = 4;
    private static final int POS_MORE_APP = 6;
    /**
     * Holds the ten header images. Its length, the ten ids in initializeHeaderImages and the loop
     * bound in refreshHeaderImages must stay equal.
     */
    ImageView[] photoView = new ImageView[10];
    RelativeLayout btn_allaudio_mp, btn_audiofolder_mp, btn_allvideo_mp,btn_trendingapps_mp;
    LinearLayout gift_hotsapps_fm;
    final int stub_id = R.mipmap.ic_launcher;
    public CustomLinearGradient customLinearGradient;
    public CollapsingToolbarLayout collapsingToolbar;
    private String[] screenTitles;

    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private AdView adView;
    private InterstitialAd interstitialAd;
    private NativeAdsManager manager;
    private NativeAdScrollView nativeAdScrollView;
    private Drawable[] screenIcons;
    /**
     * A color resource id, not a color value, handed to the gradient as its start color in
     * onCreate. Because it is static, a value assigned elsewhere in the process is seen by every
     * later instance.
     */
    public static int themeColor = R.color.md_teal_400;
    Toolbar toolbar;
    /**
     * Pending-destination codes read by the interstitial close callbacks. adsfb 1 is the video
     * list, 2 the music list with music_key 0, and 3 the music list with music_key 1; adsmob 1 or
     * 2 is the ads screen. At 0, the initial value, closing an ad opens nothing.
     */
    int adsfb,adsmob;

    /**
     * Resolves a color resource id to a packed ARGB int for the current theme, which is what the
     * tint setters take.
     */
    @ColorInt
    private int color(@ColorRes int res) {
        return ContextCompat.getColor(this, res);
    }

    /**
     * Builds one drawer row from the icon and title at the same index, so it must run after
     * screenIcons and screenTitles are loaded. Both resource arrays need at least seven entries
     * for POS_MORE_APP (6) to be in range. Rows use the secondary text color normally and
     * DrawerIconTint when selected.
     */
    private DrawerItem createItemFor(int position) {
        return new SimpleItem(screenIcons[position], screenTitles[position])
                .withIconTint(color(R.color.DrawertextColorSecondary))
                .withTextTint(color(R.color.DrawertextColorSecondary))
                .withSelectedIconTint(color(R.color.DrawerIconTint))
                .withSelectedTextTint(color(R.color.DrawerIconTint));
    }

    private Drawable[] loadScreenIcons() {
        TypedArray ta = getResources().obtainTypedArray(R.array.ld_activityScreenIcons);
        // The array is sized to the resource array. An entry whose resource id reads as 0 is left
        // null, so its row has no icon.
        Drawable[] icons = new Drawable[ta.length()];
        for (int i = 0; i < ta.length(); i++) {
            int id = ta.getResourceId(i, 0);
            if (id != 0) {
                icons[i] = ContextCompat.getDrawable(this, id);
            }
        }
        // TypedArray instances are pooled, so this one is returned once the ids are read and must
        // not be used afterwards.
        ta.recycle();
        return icons;
    }
    /**
     * Set in loadZoomDrawer and used by onItemSelected to close the menu; it stays null until the
     * first onResume.
     */
    private SlidingRootNav slidingRootNav;

    /**
     * Titles come from a string array resource that parallels the icon array index for index.
     */
    private String[] loadScreenTitles() {
        return getResources().getStringArray(R.array.ld_activityScreenTitles);
    }
    /**
     * The Bundle from onCreate, kept so that onResume can pass it to the drawer builder.
     */
    Bundle savedState;
    /**
     * Builds the sliding menu around the toolbar toggle, restores its open state from the saved
     * Bundle and fills its RecyclerView. Because onResume calls it, this runs again each time the
     * screen resumes.
     */
    private void loadZoomDrawer(Bundle savedInstanceState) {
        slidingRootNav = new SlidingRootNavBuilder(this)
                .withToolbarMenuToggle(toolbar)
                .withMenuOpened(false)
                .withContentClickableWhenMenuOpened(false)
                .withSavedState(savedInstanceState)
                .withMenuLayout(R.layout.gora_zoom_menu_left_drawer_mp)
                .inject();

        // The menu layout is attached only by inject() above, so this lookup has to come after it.
        final ImageView img_main_screen_drawer = findViewById(R.id.img_main_screen_drawer);
        Gora_UtilTheme_mp.setMainScreenDrawer(getApplicationContext(),img_main_screen_drawer);
        screenIcons = loadScreenIcons();
        screenTitles = loadScreenTitles();

        // Seven entries: five screens, a 48-unit spacer and the more-apps row, so adapter
        // positions equal the POS_ constants. Home starts checked.
        DrawerAdapter adapter = new DrawerAdapter(Arrays.asList(
                createItemFor(POS_HOME).setChecked(true),
                createItemFor(POS_THEMES),
                createItemFor(POS_LOCAL_VIDEO),
                createItemFor(POS_LOCAL_MUSIC),

                createItemFor(POS_MUSIC_FOLDER),
                new SpaceItem(48),
                createItemFor(POS_MORE_APP)

        ));
        adapter.setListener(this);

        RecyclerView list = findViewById(R.id.list);
        list.setNestedScrollingEnabled(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        // Marks home as the selected row, matching the item checked when the list was built.
        adapter.setSelected(POS_HOME);
    }
    /**
     * Builds a Google Mobile Ads request with a test device entry and loads it into
     * mInterstitialAd. It is called once at setup and again after each close, because a shown
     * interstitial is not shown a second time.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gora_app_bar_home_mp);
        // Initializes OneSignal with this activity as context, using default settings.
        OneSignal.startInit(this).init();
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The drawer is built in onResume from this saved state
        savedState = savedInstanceState;

        // Both interstitials are created whether or not ads are active, so the click handlers
        // below always have objects to query. Only inside the isActive_adMob block are they given
        // listeners and told to load.
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd = new InterstitialAd(this,Gora_Const_mp.FB_INTRESTITIAL_AD_PUB_ID);

        // This one flag gates every ad: the com.facebook.ads banner, native row and interstitial,
        // and the Google Mobile Ads interstitial.
        if (Gora_Const_mp.isActive_adMob) {

            RelativeLayout adContainer = findViewById(R.id.adViewContainer);
            // A 320 by 50 banner is added to adViewContainer and starts loading right away.
            adView = new AdView(this, Gora_Const_mp.FB_BANNER_AD_PUB_ID, AdSize.BANNER_320_50);
            adContainer.addView(adView);
            adView.loadAd();

            // Requests five native ads. They appear only once onAdsLoaded fires, as a horizontal
            // scroll view of 120-high ad views added to hscrollContainer. Load errors are ignored,
            // so in that case the container stays empty.
            manager = new NativeAdsManager(this, Gora_Const_mp.FB_NATIVE_AD_PUB_ID, 5);
            manager.setListener(new NativeAdsManager.Listener() {
                @Override
                public void onAdsLoaded() {

                    nativeAdScrollView = new NativeAdScrollView(Gora_VidMusicMainActivity_mp.this, manager, NativeAdView.Type.HEIGHT_120);

                    LinearLayout hscrollContainer = findViewById(R.id.hscrollContainer);
                    hscrollContainer.addView(nativeAdScrollView);

                }

                @Override
                public void onAdError(AdError adError) {
                }
            });
            manager.loadAds(NativeAd.MediaCacheFlag.ALL);

            // The ad unit has to be set before the first loadAd in requestNewInterstitial.
            mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial));

            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdClosed() {
                    // For either adsmob code, closing the ad opens the ads screen with a slide-up
                    // animation. adsmob is not reset here, so it keeps its value until the next
                    // button press.
                    if (adsmob == 1) {

                        Intent intent = new Intent(getApplicationContext(), AdsMainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_up, R.anim.stay);
                        requestNewInterstitial();
                    }
                    if (adsmob == 2) {

                        Intent intent = new Intent(getApplicationContext(), AdsMainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_up, R.anim.stay);
                        requestNewInterstitial();
                    }
                    // Runs on every close, whatever adsmob holds, so a fresh ad is requested for
                    // the next tap.
                    requestNewInterstitial();
                }
            });

            // First load of the Google interstitial, made after the listener is in place so that
            // its callbacks are received.
            requestNewInterstitial();
            // Any exception thrown while the com.facebook.ads interstitial is being set up is
            // caught and ignored here.
            try {
                interstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Example: tapping the all-audio button sets adsfb to 2. If the ad was
                        // loaded it is shown, and on dismissal the second branch opens
                        // MainActivity with music_key 0. Each branch sends the same extras its
                        // button sends when no ad is ready.
                        if (adsfb == 1) {

                            Intent intent = new Intent(getApplicationContext(), new_Video_MainActivity_year.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("video_key", 0);
                            overridePendingTransition(0, 0);
                            startActivity(intent);
                            // Load the next interstitial.
                            interstitialAd.loadAd();
                        }
                        if (adsfb == 2) {

                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("music_key", 0);
                            overridePendingTransition(0, 0);
                            startActivity(intent);
                            // Load the next interstitial.
                            interstitialAd.loadAd();
                        }
                        if (adsfb == 3){

                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("music_key", 1);
                            overridePendingTransition(0, 0);
                            startActivity(intent);
                            // Load the next interstitial.
                            interstitialAd.loadAd();
                        }

                    // Reloads on every dismissal, whatever adsfb holds, so the next button tap can
                    // find a loaded ad.
                    interstitialAd.loadAd();
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }

                });
                // Starts the first load, after the listener is attached.
                interstitialAd.loadAd();
            } catch (Exception e) {   }

        }

        // The three media buttons share one pattern. Each records its destination in adsfb, then
        // shows the com.facebook.ads interstitial if one is loaded; otherwise it starts the
        // destination directly, with the extras the dismiss callback uses.
        btn_allvideo_mp = findViewById(R.id.btn_allvideo);
        btn_allvideo_mp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adsfb = 1;
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent intent = new Intent(getApplicationContext(), new_Video_MainActivity_year.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("video_key", 0);
                    overridePendingTransition(0, 0);
                    startActivity(intent);
                }
            }
        });

        // Opens the music screen with music_key 0, the same value the drawer's local-music entry
        // sends.
        btn_allaudio_mp = findViewById(R.id.btn_allaudio);
        btn_allaudio_mp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                adsfb = 2;
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();

                } else {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("music_key", 0);
                    overridePendingTransition(0, 0);
                    startActivity(intent);
                }
            }
        });

        // Works like the audio button but passes music_key 1, matching the drawer's music-folder
        // entry.
        btn_audiofolder_mp = findViewById(R.id.btn_audiofolder);
        btn_audiofolder_mp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                adsfb = 3;
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();

                } else {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("music_key", 1);
                    overridePendingTransition(0, 0);
                    startActivity(intent);
                }

            }
        });
        // Both ad-screen entries use the Google Mobile Ads interstitial and the adsmob code. When
        // no ad is loaded they open AdsMainActivity directly, with the same slide-up transition.
        btn_trendingapps_mp = findViewById(R.id.btn_trendingapps);
        btn_trendingapps_mp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                adsmob = 2;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    Intent intent = new Intent(getApplicationContext(), AdsMainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_up, R.anim.stay);

                }
            }
        });
        gift_hotsapps_fm = findViewById(R.id.gift_hotsapps);
        gift_hotsapps_fm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                adsmob = 1;
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                } else {

                    Intent intent = new Intent(getApplicationContext(), AdsMainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_up, R.anim.stay);

                }
            }
        });

        collapsingToolbar = findViewById(R.id.collapsing_toolbar);

        // titleTypeface is set by the splash screen and may be null if that screen never ran, so the
        // default typeface is kept.
        if (Gora_VidMusicSplashActivity_mp.titleTypeface != null) {
            collapsingToolbar.setCollapsedTitleTypeface(Gora_VidMusicSplashActivity_mp.titleTypeface);
            collapsingToolbar.setExpandedTitleTypeface(Gora_VidMusicSplashActivity_mp.titleTypeface);
        }
        // The loader must exist and initializeHeaderImages must fill photoView before
        // refreshHeaderImages runs; otherwise the loop would hand null views to the loader.
        photoLoader = new ImageLoader(Gora_VidMusicMainActivity_mp.this);
        initializeHeaderImages();
        // The gradient over the header gets alpha 170 and starts at themeColor. It is invalidated
        // again after the header images are requested, so it redraws.
        customLinearGradient = findViewById(R.id.custom_linear_gradient);
        customLinearGradient.setAlpha(170);
        customLinearGradient.invalidate();
        customLinearGradient.setStartColor(themeColor);
        refreshHeaderImages();
        customLinearGradient.invalidate();
    }
    /**
     * Binds the ten header ImageViews in order, so photoView[i] holds home_header_img_(i+1).
     */
    public void initializeHeaderImages() {

        photoView[0] = findViewById(R.id.home_header_img_1);
        photoView[1] = findViewById(R.id.home_header_img_2);
        photoView[2] = findViewById(R.id.home_header_img_3);
        photoView[3] = findViewById(R.id.home_header_img_4);
        photoView[4] = findViewById(R.id.home_header_img_5);
        photoView[5] = findViewById(R.id.home_header_img_6);
        photoView[6] = findViewById(R.id.home_header_img_7);
        photoView[7] = findViewById(R.id.home_header_img_8);
        photoView[8] = findViewById(R.id.home_header_img_9);
        photoView[9] = findViewById(R.id.home_header_img_10);
    }

    /**
     * Created in onCreate and used only by refreshHeaderImages.
     */
    public ImageLoader photoLoader;



    /**
     * Runs the default back handling, then also finishes this activity explicitly.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Cases are adapter list positions, which the POS_ constants match. The list holds seven
     * entries, and the SpaceItem takes position 5.
     */
    @Override
    public void onItemSelected(int position) {

        // Each screen entry starts its activity with CLEAR_TOP and the same extra the home buttons
        // send, but shows no interstitial first. The home entry only closes the menu.
        switch (position) {
            case POS_HOME:
                slidingRootNav.closeMenu();
                break;
            case POS_THEMES:
                Intent intentTheme = new Intent(getApplicationContext(), Gora_ThemeActivity_mp.class);
                intentTheme.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intentTheme.putExtra("theme_key", 0);
                overridePendingTransition(0, 0);
                startActivity(intentTheme);
                break;
            case POS_LOCAL_VIDEO:
                Intent intent1 = new Intent(getApplicationContext(), new_Video_MainActivity_year.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent1.putExtra("video_key", 0);
                overridePendingTransition(0, 0);
                startActivity(intent1);
                break;
            case POS_LOCAL_MUSIC:
                Intent intent2 = new Intent(getApplicationContext(), MainActivity.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent2.putExtra("music_key", 0);
                overridePendingTransition(0, 0);
                startActivity(intent2);
                break;
            case POS_MUSIC_FOLDER:
                Intent intent3 = new Intent(getApplicationContext(), MainActivity.class);
                intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent3.putExtra("music_key", 1);
                overridePendingTransition(0, 0);
                startActivity(intent3);
                break;
            // Opens the Gora_Const_mp.Rateapps address with an ACTION_VIEW intent, so whichever
            // app handles that URI displays it.
            case 5:
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(Gora_Const_mp.Rateapps));
                startActivity(i);
                break;
            // Opens the ads screen directly, applying the slide-up transition after startActivity.
            case POS_MORE_APP:

                Intent intent5 = new Intent(getApplicationContext(), AdsMainActivity.class);
                intent5.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent5);
                overridePendingTransition(R.anim.slide_up, R.anim.stay);

                break;
            default:
                break;

        }

    }

    /**
     * Reapplies the main-screen image through Gora_UtilTheme_mp, then rebuilds the whole drawer on
     * every resume, including the first one after onCreate. Each rebuild injects a new menu and
     * resets the selection to home.
     */
    @Override
    protected void onResume() {
        super.onResume();

        final ImageView img_main_screen_theme = findViewById(R.id.img_main_screen_theme);
        Gora_UtilTheme_mp.setMainScreenDrawer(getApplicationContext(),img_main_screen_theme);

        loadZoomDrawer(savedState);
    }
    /**
     * Passes a null address and the 1-based image number to the loader for each of the ten views.
     * What each view then shows depends on ImageLoader.DisplayImage.
     */
    public void refreshHeaderImages() {

        for (int i = 0; i < 10; i++)
            photoLoader.DisplayImage(null, photoView[i], i + 1);
    }
}
