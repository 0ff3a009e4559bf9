/*
 * Builds the Hindi home screen: a toolbar with its own menu, a side navigation drawer, and
 * thirteen two-cell grids whose cells each open a topic activity. onCreate first asks for storage
 * permission, sets the layout, offers the rating dialog, and wires the toolbar, then hands off to
 * initNavigationDrawer. That method wires the drawer and fills every grid from parallel icon and
 * label arrays through the matching getData method. The back key is taken over by a two-press exit
 * that shares the twice flag with a delayed reset posted on the main thread.
 */
package com.gartatia.education.gkbook;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.gartatia.education.gkbook.pageradapterhindi.AncientAdapterHindi;
import com.gartatia.education.gkbook.pageradapterhindi.BiharAdapterHindi;
import com.gartatia.education.gkbook.pageradapterhindi.BiologyAdapterHindi;
import com.gartatia.education.gkbook.pageradapterhindi.CGAdapterHindi;
import com.gartatia.education.gkbook.pageradapterhindi.ChemistryAdapterHindi;
import com.gartatia.education.gkbook.pageradapterhindi.ComputerAdapterHindi;
import com.gartatia.education.gkbook.pageradapterhindi.CultureAdapterHindi;
import com.gartatia.education.gkbook.pageradapterhindi.DailyGKAdapterHindi;
import com.gartatia.education.gkbook.pageradapterhindi.EconomyAdapterHindi;
import com.gartatia.education.gkbook.pageradapterhindi.FavouriteAdapterHindi;
import com.gartatia.education.gkbook.pageradapterhindi.IndiaGeoAdapterHindi;
import com.gartatia.education.gkbook.pageradapterhindi.MPAdapterHindi;
import com.gartatia.education.gkbook.pageradapterhindi.MedivalAdapterHindi;
import com.gartatia.education.gkbook.pageradapterhindi.MordenAdapterHindi;
import com.gartatia.education.gkbook.pageradapterhindi.NationalAdapterHindi;
import com.gartatia.education.gkbook.pageradapterhindi.NewsOnAirAdapter;
import com.gartatia.education.gkbook.pageradapterhindi.OtherAdapterHindi;
import com.gartatia.education.gkbook.pageradapterhindi.PhysicsAdapterHindi;
import com.gartatia.education.gkbook.pageradapterhindi.PolityAdapterHindi;
import com.gartatia.education.gkbook.pageradapterhindi.PriviousAdapterHindi;
import com.gartatia.education.gkbook.pageradapterhindi.RajAdapterHindi;
import com.gartatia.education.gkbook.pageradapterhindi.SportsAdapterHindi;
import com.gartatia.education.gkbook.pageradapterhindi.TechAdapterHindi;
import com.gartatia.education.gkbook.pageradapterhindi.UPAdapterHindi;
import com.gartatia.education.gkbook.pageradapterhindi.WorldAdapterHindi;
import com.gartatia.education.gkbook.pageradapterhindi.WorldGeoAdapterHindi;
import com.gartatia.education.gkbook.util.MsgUtils;
import com.gartatia.education.gkbook.util.SlickRateDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A single activity holds all the grid data as fields, so each grid's contents are fixed when the
 * class is compiled and rebuilt on every onCreate.
 */
public class Hindi extends AppCompatActivity {


    private static final String TAG = "MainActivity";
    protected static final Toast text = null;
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    private TextView txtRegId, txtMessage;
    private Toolbar toolbar;
    private DrawerLayout drawerLayout;

    /**
     * Each list backs one GridView through a SimpleAdapter and is filled by the getData method
     * with the same number. Every row is a map holding the keys "image" (a drawable id) and "text"
     * (a label), matching the from array in initNavigationDrawer.
     */
    private List<Map<String, Object>> data_list0;
    private List<Map<String, Object>> data_list1 ;
    private List<Map<String, Object>> data_list2 ;
    private List<Map<String, Object>> data_list3;
    private List<Map<String, Object>> data_list4;
    private List<Map<String, Object>> data_list5;
    private List<Map<String, Object>> data_list6;
    private List<Map<String, Object>> data_list7;
    private List<Map<String, Object>> data_list8;
    private List<Map<String, Object>> data_list9;
    private List<Map<String, Object>> data_list10;
    private List<Map<String, Object>> data_list11;
    private List<Map<String, Object>> data_list12;

    /**
     * Icon and label arrays are paired by index: entry j of icon shows with entry j of iconName,
     * and its grid position j decides which activity a tap opens. Each pair must have equal
     * lengths, or getData reads past the end of the shorter label array and throws.
     */
    private int[] icon = {R.mipmap.news,R.mipmap.daily};
    private String[] iconName = {"रोजगार समाचार ", "महत्वपूर्ण GK"};

    /**
     * Feeds gridView12, the last grid set up in initNavigationDrawer, even though it is declared
     * second.
     */
    private int[] icon12 = {R.mipmap.note,R.mipmap.newson};
    private String[] iconName12 = {"My नोटबुक ", "Tips and Tricks"};

    /**
     * From here on, each iconN/iconNameN pair feeds gridViewN and dataListN through getDataN.
     */
    private int[] icon1 = {R.mipmap.ancient,R.mipmap.medeival};
    private String[] iconName1 = {"प्राचीन भारत", "मध्यकालीन भारत"};
    private int[] icon2 = {R.mipmap.morden,R.mipmap.national};
    private String[] iconName2 = {"आधुनिक भारत", "राष्ट्रीय आंदोलन "};

    private int[] icon3 = {R.mipmap.worldhis,R.mipmap.culture};
    private String[] iconName3 = {"विश्व इतिहास", "भारतीय संस्कृति"};
    private int[] icon4 = {R.mipmap.indiageo,R.mipmap.worldgeo};
    private String[] iconName4 = {"भारत का भूगोल ", "विश्व का भूगोल "};

    private int[] icon5 = {R.mipmap.polity,R.mipmap.economy};
    private String[] iconName5 = {"भारतीय संविधान", "भारतीय अर्थशास्त्र "};
    private int[] icon6 = {R.mipmap.physics,R.mipmap.chemi};
    private String[] iconName6 = {"भौतिक विज्ञान", "रसायन विज्ञान"};
    private int[] icon7 = {R.mipmap.bio,R.mipmap.scitech};
    private String[] iconName7 = {"जीव विज्ञान", "विज्ञान और तकनीक"};
    private int[] icon8 = {R.mipmap.madhya,R.mipmap.up};
    private String[] iconName8 = {"मध्य प्रदेश ", "उत्तर प्रदेश "};

    private int[] icon9 = {R.mipmap.bihar,R.mipmap.raj};
    private String[] iconName9 = {"बिहार ", "राजस्थान"};

    private int[] icon10 = {R.mipmap.cg,R.mipmap.othre};
    private String[] iconName10 = {"छत्तीसगढ़ ", "अन्य राज्य"};

    private int[] icon11 = {R.mipmap.sports,R.mipmap.computer};
    private String[] iconName11 = {"खेलकूद ", "आई टी और कंप्यूटर"};


    /**
     * Set by the first BACK press and cleared three seconds later by a posted Runnable; a second
     * press while it is true exits the app.
     */
    boolean twice = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the permission prompt can appear over the screen as it is
        // built; the returned boolean is not used here.
        isStoragePermissionGranted();
        setContentView(R.layout.activity_hindi);

        // A new dialog helper is made on every onCreate, including after rotation, so whatever
        // rule it uses to decide whether to show runs again each time.
        SlickRateDialog dialog = new SlickRateDialog(this);
        dialog.setEmailAddress("support@mail.example");
        dialog.showDialogIfRequired();

        toolbar = findViewById(R.id.toolbar2);
        setSupportActionBar(toolbar);
        // getSupportActionBar can return null if no action bar was installed, so the title and
        // subtitle are only set when one exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.app_name));
            getSupportActionBar().setSubtitle(getString(R.string.subtitle));
        }
        // Inflates the Hindi menu straight into the toolbar; clicks on those items reach the
        // listener set just below.
        toolbar.inflateMenu(R.menu.menu_mainhindi);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // Dispatches by item id; an id not listed falls through the switch and is still
                // reported as handled by the return below.
                switch(item.getItemId()){
                    case R.id.action_exit:
                        finish();
                        // Called after finish so the leaving animation replaces the default one
                        // for this exit.
                        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                        break;

                    case R.id.action_settings:
                        // Starts a fresh instance of this same activity on top of the current one
                        // rather than reusing it.
                        Intent intent =new Intent(getApplicationContext(), Hindi.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        break;

                    case R.id.share:

                        Intent whatsappIntent = new Intent(android.content.Intent.ACTION_SEND);
                        whatsappIntent.setType("text/plain");
                        // setPackage limits delivery to one app. If that app is not installed,
                        // startActivity throws ActivityNotFoundException; the catch below absorbs
                        // it, so the tap then does nothing.
                        whatsappIntent.setPackage("com.whatsapp");
                        whatsappIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                                "सामान्य ज्ञान, करेंट अफेयर्स एवं क्विज  For UPSC, STATE PSC, RRB, SSC, Bank और अन्य परीक्षाओं के लिए डाउनलोड करे "
                                        +" GK Book "
                                        +"https://play.google.com/store/apps/details?id=com.gartatia.education.gkbook");
                        try {
                            startActivity(whatsappIntent);
                        }
                        catch (ActivityNotFoundException ex){
                        }

                        break;
                    case R.id.feedbacks:

                        Intent Email = new Intent(Intent.ACTION_SEND);
                        // The MIME type and the EXTRA_EMAIL array are left for the receiving mail
                        // app to use; createChooser lets the user pick which app handles the
                        // message.
                        Email.setType("text/email");
                        Email.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@mail.example" });
                        Email.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
                        Email.putExtra(Intent.EXTRA_TEXT, "Dear ...," + "");
                        startActivity(Intent.createChooser(Email, "अपने शिकायत एवं सुझाव हमें दे ताकि GK Book को हम और बेहतर कर सके"));
                        break;

                }
                // Returning true marks the click as consumed so it is not passed on for further
                // handling.
                return true;
            }
        });

        initNavigationDrawer();

    }

    /**
     * Must run after setContentView and after the toolbar field is set, because the drawer toggle
     * below is built with that toolbar. It wires the drawer menu, the header text, the toggle, and
     * all thirteen grids.
     */
    public void initNavigationDrawer() {

        NavigationView navigationView = findViewById(R.id.navigation_view2);
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                // Drawer items open screens, share the app, or open the store page. Apart from
                // rateapp, each branch closes the drawer after acting.
                int id = menuItem.getItemId();

                switch (id){
                    case R.id.home:
                        // Same as the toolbar's settings item: a new copy of this activity starts
                        // with a right-to-left slide.
                        Intent intent =new Intent(getApplicationContext(), Hindi.class);
                        startActivity(intent);
                        // drawerLayout is only assigned further down in this method, but this
                        // listener runs later on a user tap, by which time the field is set.
                        drawerLayout.closeDrawers();
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        break;
                    case R.id.shareapp:

                        // Same fixed-package share as the toolbar item; a missing target app is
                        // caught and ignored, and the drawer still closes afterwards.
                        Intent whatsappIntent = new Intent(android.content.Intent.ACTION_SEND);
                        whatsappIntent.setType("text/plain");
                        whatsappIntent.setPackage("com.whatsapp");
                        whatsappIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                                "सामान्य ज्ञान, करेंट अफेयर्स एवं क्विज  For UPSC, STATE PSC, RRB, SSC, Bank और अन्य परीक्षाओं के लिए डाउनलोड करे "
                                        +" GK Book "
                                        +"https://play.google.com/store/apps/details?id=com.gartatia.education.gkbook");
                        try {
                            startActivity(whatsappIntent);
                        }
                        catch (ActivityNotFoundException ex){
                        }
                        drawerLayout.closeDrawers();

                        break;


                    case R.id.rateapp:
                        // The market: scheme is tried first. If no app handles it, the catch
                        // retries with the web page URL. A failure of that second start is not
                        // caught here.
                        Uri uri = Uri.parse("market://details?id=" + getPackageName());
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                        }
                        break;

                    // The remaining items each open one screen with the shared slide animation and
                    // then close the drawer.
                    case R.id.term:
                        Intent intent8 =new Intent(getApplicationContext(), TermCondition.class);
                        startActivity(intent8);
                        drawerLayout.closeDrawers();
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        break;
                    case R.id.contactus:
                        Intent intent11 =new Intent(getApplicationContext(), Contactus.class);
                        startActivity(intent11);
                        drawerLayout.closeDrawers();
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        break;

                    case R.id.aboutus:
                        Intent intent14 =new Intent(getApplicationContext(), aboutus.class);
                        startActivity(intent14);
                        drawerLayout.closeDrawers();
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        break;



                }



                return true;
            }
        });
        // Index 0 is the first header view defined for the navigation view; its text line is
        // overwritten with the app subtitle string.
        View header = navigationView.getHeaderView(0);
        TextView tv_email = header.findViewById(R.id.tv_email);
        tv_email.setText(getString(R.string.subtitle));
        // Assigned here, after the listener above is registered; that listener relies on this
        // field when it closes the drawer.
        drawerLayout = findViewById(R.id.drawer2);

        // Both overrides only call super, so the toggle behaves exactly like the stock one; they
        // exist as places to hook drawer open and close events.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close){
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };

        //Setting the actionbarToggle to drawer layout
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        // Makes the toolbar's drawer icon match the drawer's current open or closed state; without
        // it the icon may not reflect that state at first.
        actionBarDrawerToggle.syncState();


        // Each grid follows the same four steps: make an empty list, fill it through getDataN,
        // bind it with a SimpleAdapter using grid_row, and attach a click listener that maps
        // position to an activity.
        GridView gridView0 = findViewById(R.id.gridView0);
        data_list0 = new ArrayList<Map<String, Object>>();
        getData0();
        // Shared by all thirteen adapters. Keys and ids pair by index, so "image" fills item_image
        // and "text" fills item_text in every cell.
        String[] from = { "image","text"};
        int[] to = { R.id.item_image,R.id.item_text};

        SimpleAdapter sim_adapter0 = new SimpleAdapter(this, data_list0, R.layout.grid_row, from, to);
        gridView0.setAdapter(sim_adapter0);
        gridView0.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position,long rowId) {
                // Each grid holds two entries, so only positions 0 and 1 arrive. A position with
                // no branch would leave myIntent null when it is passed to startActivity.
                Intent myIntent = null;
                // Position 0 opens the first label's screen (icon[0]) and position 1 the second
                // (icon[1]), in the order the arrays are written.
                if(position==0){
                    myIntent = new Intent(getApplicationContext(), PriviousAdapterHindi.class);
                }
                if(position==1){
                    myIntent = new Intent(getApplicationContext(), DailyGKAdapterHindi.class);
                }
                startActivity(myIntent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        // The history grid: position 0 opens AncientAdapterHindi and position 1 opens
        // MedivalAdapterHindi, matching iconName1.
        GridView gridView1 = findViewById(R.id.gridView1);
        data_list1 = new ArrayList<Map<String, Object>>();
        getData1();

        SimpleAdapter sim_adapter1 = new SimpleAdapter(this, data_list1, R.layout.grid_row, from, to);
        gridView1.setAdapter(sim_adapter1);
        gridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long rowId) {
                Intent myIntent = null;
                if(position==0){
                    myIntent = new Intent(getApplicationContext(), AncientAdapterHindi.class);
                }
                if(position==1){
                    myIntent = new Intent(getApplicationContext(), MedivalAdapterHindi.class);
                }
                startActivity(myIntent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        // Position 0 opens MordenAdapterHindi and position 1 opens NationalAdapterHindi, matching
        // iconName2.
        GridView gridView2 = findViewById(R.id.gridView2);
        data_list2 = new ArrayList<Map<String, Object>>();
        getData2();

        SimpleAdapter sim_adapter2 = new SimpleAdapter(this, data_list2, R.layout.grid_row, from, to);
        gridView2.setAdapter(sim_adapter2);
        gridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long rowId) {
                Intent myIntent = null;
                if(position==0){
                    myIntent = new Intent(getApplicationContext(), MordenAdapterHindi.class);
                }
                if(position==1){
                    myIntent = new Intent(getApplicationContext(), NationalAdapterHindi.class);
                }
                startActivity(myIntent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        // Position 0 opens WorldAdapterHindi and position 1 opens CultureAdapterHindi, matching
        // iconName3.
        GridView gridView3 = findViewById(R.id.gridView3);
        data_list3 = new ArrayList<Map<String, Object>>();
        getData3();

        SimpleAdapter sim_adapter3 = new SimpleAdapter(this, data_list3, R.layout.grid_row, from, to);
        gridView3.setAdapter(sim_adapter3);
        gridView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position,long rowId) {
                Intent myIntent = null;
                if(position==0){
                    myIntent = new Intent(getApplicationContext(), WorldAdapterHindi.class);
                }
                if(position==1){
                    myIntent = new Intent(getApplicationContext(), CultureAdapterHindi.class);
                }
                startActivity(myIntent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        // Position 0 opens IndiaGeoAdapterHindi and position 1 opens WorldGeoAdapterHindi,
        // matching iconName4.
        GridView gridView4 = findViewById(R.id.gridView4);
        data_list4 = new ArrayList<Map<String, Object>>();
        getData4();

        SimpleAdapter sim_adapter4 = new SimpleAdapter(this, data_list4, R.layout.grid_row, from, to);
        gridView4.setAdapter(sim_adapter4);
        gridView4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long rowId) {
                Intent myIntent = null;
                if(position==0){
                    myIntent = new Intent(getApplicationContext(), IndiaGeoAdapterHindi.class);
                }
                if(position==1){
                    myIntent = new Intent(getApplicationContext(), WorldGeoAdapterHindi.class);
                }
                startActivity(myIntent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        // Position 0 opens PolityAdapterHindi and position 1 opens EconomyAdapterHindi, matching
        // iconName5.
        GridView gridView5 = findViewById(R.id.gridView5);
        data_list5 = new ArrayList<Map<String, Object>>();
        getData5();

        SimpleAdapter sim_adapter5 = new SimpleAdapter(this, data_list5, R.layout.grid_row, from, to);
        gridView5.setAdapter(sim_adapter5);
        gridView5.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position,long rowId) {
                Intent myIntent = null;
                if(position==0){
                    myIntent = new Intent(getApplicationContext(), PolityAdapterHindi.class);
                }
                if(position==1){
                    myIntent = new Intent(getApplicationContext(), EconomyAdapterHindi.class);
                }
                startActivity(myIntent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        // Position 0 opens PhysicsAdapterHindi and position 1 opens ChemistryAdapterHindi,
        // matching iconName6.
        GridView gridView6 = findViewById(R.id.gridView6);
        data_list6 = new ArrayList<Map<String, Object>>();
        getData6();

        SimpleAdapter sim_adapter6 = new SimpleAdapter(this, data_list6, R.layout.grid_row, from, to);
        gridView6.setAdapter(sim_adapter6);
        gridView6.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long rowId) {
                Intent myIntent = null;
                if(position==0){
                    myIntent = new Intent(getApplicationContext(), PhysicsAdapterHindi.class);
                }
                if(position==1){
                    myIntent = new Intent(getApplicationContext(), ChemistryAdapterHindi  .class);
                }
                startActivity(myIntent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        // Position 0 opens BiologyAdapterHindi and position 1 opens TechAdapterHindi, matching
        // iconName7.
        GridView gridView7 = findViewById(R.id.gridView7);
        data_list7 = new ArrayList<Map<String, Object>>();
        getData7();

        SimpleAdapter sim_adapter7 = new SimpleAdapter(this, data_list7, R.layout.grid_row, from, to);
        gridView7.setAdapter(sim_adapter7);
        gridView7.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position,long rowId) {
                Intent myIntent = null;
                if(position==0){
                    myIntent = new Intent(getApplicationContext(), BiologyAdapterHindi.class);
                }
                if(position==1){
                    myIntent = new Intent(getApplicationContext(), TechAdapterHindi.class);
                }
                startActivity(myIntent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        // The state grids start here: MPAdapterHindi at position 0 and UPAdapterHindi at position
        // 1, matching iconName8.
        GridView gridView8 = findViewById(R.id.gridView8);
        data_list8 = new ArrayList<Map<String, Object>>();
        getData8();

        SimpleAdapter sim_adapter8 = new SimpleAdapter(this, data_list8, R.layout.grid_row, from, to);
        gridView8.setAdapter(sim_adapter8);
        gridView8.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long rowId) {
                Intent myIntent = null;
                if(position==0){
                    myIntent = new Intent(getApplicationContext(), MPAdapterHindi.class);
                }
                if(position==1){
                    myIntent = new Intent(getApplicationContext(), UPAdapterHindi.class);
                }
                startActivity(myIntent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        // Position 0 opens BiharAdapterHindi and position 1 opens RajAdapterHindi, matching
        // iconName9.
        GridView gridView9 = findViewById(R.id.gridView9);
        data_list9 = new ArrayList<Map<String, Object>>();
        getData9();

        SimpleAdapter sim_adapter9 = new SimpleAdapter(this, data_list9, R.layout.grid_row, from, to);
        gridView9.setAdapter(sim_adapter9);
        gridView9.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position,long rowId) {
                Intent myIntent = null;
                if(position==0){
                    myIntent = new Intent(getApplicationContext(), BiharAdapterHindi.class);
                }
                if(position==1){
                    myIntent = new Intent(getApplicationContext(), RajAdapterHindi.class);
                }
                startActivity(myIntent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        // Position 0 opens CGAdapterHindi and position 1 opens OtherAdapterHindi, matching
        // iconName10.
        GridView gridView10 = findViewById(R.id.gridView10);
        data_list10 = new ArrayList<Map<String, Object>>();
        getData10();

        SimpleAdapter sim_adapter10 = new SimpleAdapter(this, data_list10, R.layout.grid_row, from, to);
        gridView10.setAdapter(sim_adapter10);
        gridView10.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position,long rowId) {
                Intent myIntent = null;
                if(position==0){
                    myIntent = new Intent(getApplicationContext(), CGAdapterHindi.class);
                }
                if(position==1){
                    myIntent = new Intent(getApplicationContext(), OtherAdapterHindi.class);
                }
                startActivity(myIntent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        // Position 0 opens SportsAdapterHindi and position 1 opens ComputerAdapterHindi, matching
        // iconName11.
        GridView gridView11 = findViewById(R.id.gridView11);
        data_list11 = new ArrayList<Map<String, Object>>();
        getData11();

        SimpleAdapter sim_adapter11 = new SimpleAdapter(this, data_list11, R.layout.grid_row, from, to);
        gridView11.setAdapter(sim_adapter11);
        gridView11.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long rowId) {
                Intent myIntent = null;
                if(position==0){
                    myIntent = new Intent(getApplicationContext(), SportsAdapterHindi.class);
                }
                if(position==1){
                    myIntent = new Intent(getApplicationContext(), ComputerAdapterHindi.class);
                }
                startActivity(myIntent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        // Position 0 opens FavouriteAdapterHindi and position 1 opens NewsOnAirAdapter, matching
        // iconName12.
        GridView gridView12 = findViewById(R.id.gridView12);
        data_list12 = new ArrayList<Map<String, Object>>();
        getData12();

        SimpleAdapter sim_adapter12 = new SimpleAdapter(this, data_list12, R.layout.grid_row, from, to);
        gridView12.setAdapter(sim_adapter12);
        gridView12.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long rowId) {
                Intent myIntent = null;
                if(position==0){
                    myIntent = new Intent(getApplicationContext(), FavouriteAdapterHindi.class);
                }
                if(position==1){
                    myIntent = new Intent(getApplicationContext(), NewsOnAirAdapter.class);
                }
                startActivity(myIntent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });



    }

    /**
     * Appends one row per icon to data_list0 and returns that same list. The caller must create
     * the list first or this throws NullPointerException. The list is not cleared, so a second
     * call appends duplicates. Example: j = 0 yields {"image": R.mipmap.news, "text":
     * iconName[0]}, and j = 1 yields the second pair, for two rows in total.
     */
    public List<Map<String, Object>> getData0() {
        for (int j = 0; j < icon.length; j++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("image", icon[j]);
            map.put("text", iconName[j]);
            data_list0.add(map);
        }
        return data_list0;
    }

    /**
     * Same pattern as getData0, over icon1 and iconName1, giving two rows.
     */
    public List<Map<String, Object>> getData1() {
        for (int i = 0; i < icon1.length; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("image", icon1[i]);
            map.put("text", iconName1[i]);
            data_list1.add(map);
        }
        return data_list1;
    }

    public List<Map<String, Object>> getData2() {
        for (int k = 0; k < icon2.length; k++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("image", icon2[k]);
            map.put("text", iconName2[k]);
            data_list2.add(map);
        }
        return data_list2;
    }
    /**
     * Each getData method from here on repeats the pattern for its own arrays and list. Only the
     * loop variable name differs.
     */
    public List<Map<String, Object>> getData3() {
        for (int l = 0; l < icon3.length; l++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("image", icon3[l]);
            map.put("text", iconName3[l]);
            data_list3.add(map);
        }
        return data_list3;
    }

    public List<Map<String, Object>> getData4() {
        for (int m = 0; m < icon4.length; m++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("image", icon4[m]);
            map.put("text", iconName4[m]);
            data_list4.add(map);
        }
        return data_list4;
    }

    public List<Map<String, Object>> getData5() {
        for (int n = 0; n < icon5.length; n++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("image", icon5[n]);
            map.put("text", iconName5[n]);
            data_list5.add(map);
        }
        return data_list5;
    }

    public List<Map<String, Object>> getData6() {
        for (int o = 0; o < icon6.length; o++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("image", icon6[o]);
            map.put("text", iconName6[o]);
            data_list6.add(map);
        }
        return data_list6;
    }

    public List<Map<String, Object>> getData7() {
        for (int p = 0; p < icon7.length; p++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("image", icon7[p]);
            map.put("text", iconName7[p]);
            data_list7.add(map);
        }
        return data_list7;
    }

    public List<Map<String, Object>> getData8() {
        for (int q = 0; q < icon8.length; q++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("image", icon8[q]);
            map.put("text", iconName8[q]);
            data_list8.add(map);
        }
        return data_list8;
    }
    public List<Map<String, Object>> getData9() {
        for (int r = 0; r < icon9.length; r++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("image", icon9[r]);
            map.put("text", iconName9[r]);
            data_list9.add(map);
        }
        return data_list9;
    }

    public List<Map<String, Object>> getData10() {
        for (int s = 0; s < icon10.length; s++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("image", icon10[s]);
            map.put("text", iconName10[s]);
            data_list10.add(map);
        }
        return data_list10;
    }

    public List<Map<String, Object>> getData11() {
        for (int t = 0; t < icon11.length; t++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("image", icon11[t]);
            map.put("text", iconName11[t]);
            data_list11.add(map);
        }
        return data_list11;
    }
    /**
     * Reuses the loop variable name t from getData11, which has no effect because each loop
     * variable is local to its own method.
     */
    public List<Map<String, Object>> getData12() {
        for (int t = 0; t < icon12.length; t++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("image", icon12[t]);
            map.put("text", iconName12[t]);
            data_list12.add(map);
        }
        return data_list12;
    }



    /**
     * Inflates the same menu resource into the activity's options menu; returning true lets that
     * menu be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_mainhindi, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // action_settings is reported as handled here without doing anything; every other id goes
        // to the superclass for its default handling.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Replaces the default back behaviour, because super.onBackPressed is never called. Trace:
     * press at 0 s sets twice and shows the toast; press at 2 s exits; with no second press, the
     * Runnable clears the flag at 3 s, so a press at 4 s only shows the toast again.
     */
    @Override
    public void onBackPressed() {
        // A second BACK press within three seconds leaves the app.
        if (twice) {
            // Brings the home screen forward first, so the user lands there when this activity
            // finishes.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            // Ends the whole process, so the lines below are not reached on the exit path.
            System.exit(0);
        }

        twice = true;
        MsgUtils.showToast(this, 1, "Please Press BACK again to Exit",
                MsgUtils.ToastLength.SHORT);
        // Handler created on the UI thread posts to the main looper, so the flag reset runs on the
        // same thread that reads it in onBackPressed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                twice = false;
            }
        }, 3000);
        twice = true;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * On API 23 and up, the grant is checked at run time. If it is missing, a request with code 1
     * is sent and false is returned at once; the user's answer arrives later in
     * onRequestPermissionsResult. Below API 23, the permission is granted at install time, so true
     * is returned.
     */
    public  boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                // Asynchronous: this line returns before the user responds to the system prompt.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        }
        else { //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }



    /**
     * Passes the result to the superclass, then checks only the first entry. The branch body is
     * empty, so neither a grant nor a denial changes anything in this activity, and requestCode is
     * not examined.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0]== PackageManager.PERMISSION_GRANTED){

        }
    }
}
