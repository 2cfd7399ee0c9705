/*
 * Groups integer identifiers under readable names for the app to use. Most fields are fixed int
 * literals written directly into the class. The last group copies values from the generated R.id
 * class, so those follow whatever R.id holds. Several names in that group point to the same R.id
 * entry, which makes those fields equal to each other.
 */
package app.util;

import com.zebra.mdna.dg.R;

public final class ResourceIds44 {
  /**
   * Literal values are compile-time constants, so code that reads them gets the number copied in
   * at build time. Changing one here only takes effect in classes that are rebuilt.
   */
  public static final int resource1=2131362635;

  public static final int serviceAdapter=2131362055;

  public static final int resource2=2131362587;

  public static final int missingTile=2131361823;

  public static final int scanRequested=2131362313;

  public static final int resource3=2131362428;

  public static final int resource4=2131362614;

  public static final int resource5=2131362585;

  public static final int fromNotification=2131362306;

  public static final int rootView=2131361847;

  public static final int drawerLayout=2131361856;

  public static final int idpResponseId=2131362534;

  public static final int dialogShowing=2131362265;

  public static final int resource6=2131362416;

  public static final int deviceFilter=2131362061;

  public static final int resource7=2131362605;

  public static final int contentFrame=2131361826;

  public static final int refreshIntervalMillis=2131362362;

  public static final int providerHolderId=2131362448;

  public static final int availableHeaders=2131361853;

  public static final int siteName=2131362145;

  public static final int confirmDialog=2131362377;

  public static final int resource8=2131362514;

  public static final int currentTileType=2131361864;

  public static final int resource9=2131362612;

  public static final int availableSortImage=2131361827;

  public static final int inUseHeaders=2131361854;

  public static final int lastScanResult=2131362169;

  public static final int resource10=2131362644;

  public static final int resource11=2131362405;

  public static final int appVersionLabel=2131361835;

  public static final int userCancelledId=2131362038;

  public static final int logTag=2131362382;

  public static final int resumed=2131362236;

  public static final int resource12=2131362522;

  public static final int textViewTitle=2131361871;

  public static final int resource13=2131362680;

  public static final int description=2131362093;

  public static final int resource14=2131362390;

  public static final int resource15=2131362620;

  public static final int resource16=2131362398;

  public static final int missingSortImage=2131361830;

  public static final int missingSortBy=2131362005;

  public static final int preferenceChangeListener=2131362374;

  public static final int inUseCount=2131361814;

  public static final int adminView=2131362214;

  public static final int resource17=2131362504;

  public static final int resource18=2131362586;

  public static final int errorCard=2131361806;

  public static final int resource19=2131362425;

  public static final int fragmentNameLabel=2131361848;

  public static final int resource20=2131362601;

  public static final int macAddress=2131362143;

  public static final int resource21=2131362629;

  public static final int resource22=2131362691;

  public static final int resource23=2131362634;

  public static final int resource24=2131362512;

  public static final int headerBinder=2131361861;

  public static final int presenterId=2131362537;

  public static final int horizontalScroll=2131361820;

  public static final int resource25=2131362417;

  public static final int companyNameLabel=2131361841;

  public static final int resource26=2131362663;

  public static final int sortOrder=2131362051;

  public static final int resource27=2131362757;

  public static final int resource28=2131362387;

  public static final int resource29=2131362564;

  public static final int connectionState=2131361822;

  public static final int errorDialog=2131361997;

  public static final int locationEnabled=2131362305;

  public static final int tileHolder=2131361805;

  public static final int resource30=2131362420;

  public static final int emptyView=2131361846;

  public static final int resource31=2131362529;

  public static final int resource32=2131362744;

  public static final int resource33=2131362543;

  public static final int headerViews=2131361990;

  public static final int inUseSortText=2131361842;

  public static final int resource34=2131362660;

  public static final int inactivityHandler=2131362041;

  public static final int resource35=2131362531;

  public static final int filterButton=2131361819;

  public static final int resource36=2131362675;

  public static final int peripheralsBeaconAdapter=2131362060;

  public static final int resource37=2131362602;

  public static final int scanTimeout=2131361825;

  public static final int bluetoothDialog=2131362004;

  public static final int showBTScanner=2131362360;

  public static final int searchItemsArrayId=2131361812;

  public static final int resource38=2131362443;

  public static final int bottomPanel=2131361852;

  public static final int resource39=2131362690;

  public static final int siteId=2131362144;

  public static final int resource40=2131362630;

  public static final int inUseSortOrder=2131362009;

  public static final int resource41=2131362676;

  public static final int scanFilter=2131362063;

  public static final int resource42=2131362619;

  public static final int resource43=2131362397;

  public static final int errorCount=2131361829;

  public static final int settingsChangeListener=2131362373;

  public static final int viewMode=2131361813;

  public static final int pendingNavigation=2131362209;

  public static final int resource44=2131362459;

  public static final int missingHeaders=2131361855;

  public static final int resource45=2131362686;

  public static final int deviceAddress=2131362124;

  public static final int resource46=2131362391;

  public static final int resource47=2131362622;

  public static final int resource48=2131362400;

  public static final int cardSummary=2131362006;

  public static final int fromSummary=2131362221;

  public static final int resource49=2131362506;

  public static final int radioSortAddress=2131361858;

  public static final int resource50=2131362673;

  public static final int scanCallbackHandler=2131362056;

  public static final int resource51=2131362759;

  public static final int resource52=2131362388;

  public static final int resource53=2131362588;

  public static final int resource54=2131362395;

  public static final int inactivityTask=2131362002;

  public static final int wifiScanning=2131362314;

  public static final int availableCount=2131361811;

  public static final int devicesAll=2131362186;

  public static final int resource55=2131362430;

  public static final int errorHeading=2131361849;

  public static final int resource56=2131362603;

  public static final int deviceListener=2131362062;

  public static final int resource57=2131362613;

  public static final int backoffMillis=2131361828;

  public static final int timeoutMillis=2131362371;

  public static final int resource58=2131362449;

  public static final int resource59=2131362636;

  public static final int resource60=2131362656;

  public static final int resource61=2131362385;

  public static final int searchText=2131361945;

  public static final int authenticator=2131361863;

  public static final int resource62=2131362641;

  /**
   * The request codes are plain int literals like the other fields. Code that compares against
   * them must use these same fields so the values match.
   */
  public static final int REQUEST_CODE_LOCATION=2131362381;

  public static final int resource63=2131362520;

  public static final int siteTag=2131362149;

  public static final int resource64=2131362638;

  public static final int filterSpinner=2131361834;

  /**
   * This request code and REQUEST_CODE_LOCATION hold different literals, so a result handler can
   * tell the two requests apart by value.
   */
  public static final int REQUEST_CODE_BLUETOOTH=2131362380;

  public static final int resource65=2131362517;

  public static final int filterDialog=2131361866;

  public static final int devicesBeacon=2131362173;

  public static final int resource120=2131362384;

  public static final int resource66=2131362524;

  public static final int textViewRssi=2131361907;

  public static final int resource67=2131362627;

  public static final int batchSize=2131361832;

  public static final int overlayHelper=2131361860;

  public static final int nearbyDevicesList=2131362172;

  public static final int resource68=2131362645;

  public static final int resource121=2131362410;

  public static final int resource69=2131362523;

  public static final int availableSortText=2131361836;

  public static final int navigationState=2131362039;

  public static final int sharedDialog=2131362383;

  public static final int permissionsGranted=2131362242;

  public static final int resource122=2131361902;

  public static final int resource70=2131362727;

  public static final int devicesOffline=2131362182;

  public static final int resource71=2131362394;

  public static final int resource72=2131362658;

  public static final int resource73=2131362411;

  public static final int deviceListStatus=2131361837;

  public static final int deviceSelectionListener=2131362040;

  public static final int resource74=2131362386;

  public static final int columnHeader=2131361818;

  public static final int wifiEnabled=2131362264;

  public static final int resource75=2131362528;

  public static final int resource76=2131362533;

  public static final int headerLayout=2131361793;

  public static final int resource77=2131362415;

  public static final int menuItemSearch=2131361839;

  public static final int resource78=2131362631;

  public static final int deviceRepository=2131362047;

  public static final int resource79=2131362536;

  public static final int resource80=2131362693;

  public static final int resource81=2131362657;

  public static final int resource82=2131362525;

  /**
   * A separate literal from siteId, so the two names do not refer to the same identifier.
   */
  public static final int siteId2=2131361948;

  public static final int resource83=2131362591;

  public static final int applyButton=2131361824;

  public static final int resource84=2131362432;

  public static final int errorMessage=2131361850;

  public static final int resource85=2131362692;

  public static final int summaryId=2131362146;

  public static final int resource86=2131362393;

  public static final int resource87=2131362637;

  public static final int deviceSearch=2131361833;

  public static final int availableSortOrder=2131362017;

  public static final int wifiStatusReceiver=2131362378;

  public static final int resource88=2131361817;

  public static final int resource89=2131362515;

  public static final int deviceAdapter=2131361865;

  public static final int resource90=2131362530;

  public static final int resource91=2131362730;

  public static final int resource92=2131362535;

  public static final int resource119=2131361984;

  public static final int guideText=2131361840;

  public static final int resource93=2131362728;

  public static final int devicesOnline=2131362183;

  public static final int resource94=2131362659;

  public static final int menuItemFilter=2131361838;

  public static final int resource95=2131362662;

  public static final int resource96=2131362049;

  public static final int resource97=2131362749;

  public static final int resource98=2131362544;

  public static final int availableTile=2131361821;

  public static final int alert=2131361996;

  public static final int bluetoothEnabled=2131362300;

  public static final int selectedTileHeader=2131361794;

  public static final int resource99=2131362419;

  public static final int missingSortText=2131361843;

  public static final int resource100=2131362661;

  public static final int wifiScanner=2131362046;

  public static final int resource101=2131362729;

  public static final int resource102=2131362532;

  public static final int searchColumn=2131361973;

  public static final int resource103=2131362682;

  public static final int searchQuery=2131362117;

  public static final int resource104=2131362621;

  public static final int resource105=2131362399;

  public static final int resource123=2131361831;

  public static final int menuItemClickListener=2131362375;

  public static final int resource106=2131361815;

  public static final int serviceStarted=2131362216;

  public static final int resource107=2131362505;

  public static final int deviceList=2131361857;

  public static final int resource108=2131362674;

  public static final int beaconAdapter=2131362059;

  public static final int resource109=2131362762;

  public static final int resource110=2131362389;

  public static final int resource111=2131362597;

  public static final int resource112=2131362396;

  public static final int fragmentToastTask=2131362003;

  public static final int searching=2131362189;

  public static final int resource113=2131362435;

  public static final int drawerToggle=2131361851;

  public static final int resource114=2131362689;

  public static final int deviceName=2131362135;

  public static final int resource115=2131362392;

  public static final int resource116=2131362623;

  public static final int resource117=2131362401;

  public static final int availableSortBy=2131362007;

  public static final int menuItemDone=2131362376;

  public static final int redirectDialog=2131361816;

  public static final int launchedFromHome=2131362233;

  public static final int resource118=2131362511;

  public static final int resource124=2131361859;

    /**
     * Taken from R.id, not written as a literal, so this value follows the generated class.
     */
    public static final int TRANSITION_TAG_KEY = R.id.mtrl_motion_snapshot_view;
    /**
     * Reads the same R.id entry as TRANSITION_TAG_KEY, so the two fields always hold the same
     * number.
     */
    public static final int snapshot_tag = R.id.mtrl_motion_snapshot_view;
    public static final int buttonId = R.id.snackbar_action;
    public static final int titleId = R.id.snackbar_text;
    /**
     * monthGrid and sectionContent both read R.id.month_grid, so lookups through either name find
     * the same view id.
     */
    public static final int monthGrid = R.id.month_grid;
    public static final int sectionTitle = R.id.month_title;
    public static final int sectionContent = R.id.month_grid;
    /**
     * The range start and end fields read two different R.id entries, so each one identifies its
     * own input.
     */
    public static final int rangeStartField = R.id.mtrl_picker_text_input_range_start;
    public static final int rangeEndField = R.id.mtrl_picker_text_input_range_end;
}
