/*
 * Runs one screen that fetches a sketch's text over HTTP, shows it and lets the user save it.
 * Initialize makes back_btn and download_btn clickable through Galaxy1, requests both ads and
 * calls p$load_code. p$load_code checks Net1, gives code_loader the TinyDB "code_url" value and
 * issues a GET; the answer arrives in code_loader$GotText. Tapping download_btn runs p$download
 * through FetchDownloader1, and DownloadCompleted calls p$save_entry to append a JSON entry to
 * TinyDB "saved_files"; every way back ends in p$go_back. Setup has two phases: run(CallContext)
 * only queues globals, components and events, and $define replays them to build the screen,
 * sharing the form environment (names of components, handlers and the form) and the global-var
 * environment (the p$ procedures).
 */
package com.belmevia.dreemincome.arduino_stepper_controls;

import android.os.Bundle;

import com.fetchdownloader.FetchDownloader;
import com.github.evtevia.galaxy.Galaxy;
import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.Notifier;
import com.google.appinventor.components.runtime.TinyDB;
import com.google.appinventor.components.runtime.VerticalArrangement;
import com.google.appinventor.components.runtime.Web;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.StopBlocksExecution;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;
import com.rentenor.admobbanner.AdmobBanner;
import com.rentenor.admobinterstitial.AdmobInterstitial;
import com.talmevan.Net.Net;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

// The code screen: shows the code fetched from the "code_url" setting, saves it for the files screen.
public class code extends Form implements Runnable {
   /**
    * run(CallContext) clears it, and $define sets it to this right after the body has run.
    */
   public static code screenInstance;
   /**
    * Static although every constructor assigns them, so building another code screen replaces the
    * methods that the static helpers hand out; each then belongs to the most recent instance's
    * frame.
    */
   static ModuleMethod lambda$Fn2, lambda$Fn4, lambda$Fn5, lambda$Fn7, lambda$Fn8, lambda$Fn10, lambda$Fn11, lambda$Fn13, lambda$Fn14, lambda$Fn16, lambda$Fn17, lambda$Fn19, lambda$Fn20, lambda$Fn21;
   static ModuleMethod lambda$Fn23, lambda$Fn25, lambda$Fn27, lambda$Fn29, lambda$Fn31, lambda$Fn33, lambda$Fn35, lambda$Fn37, lambda$Fn39, lambda$Fn41, lambda$Fn43, lambda$Fn45, lambda$Fn47, lambda$Fn49, lambda$Fn51, lambda$Fn53, lambda$Fn55, lambda$Fn57, lambda$Fn59, lambda$Fn61;
   static ModuleMethod lambda$Fn63, lambda$Fn64, lambda$Fn65, lambda$Fn67, lambda$Fn69, lambda$Fn70, lambda$Fn71, lambda$Fn72, lambda$Fn73, lambda$Fn75, lambda$Fn77;
   /**
    * The form's own name: run() names both environments after it, $define binds it to this, and
    * every top-level component uses it as its container, so looking up the container "code" yields
    * the form.
    */
   static final SimpleSymbol Lit0 = (SimpleSymbol) new SimpleSymbol("code").readResolve();
   static final SimpleSymbol Lit1 = (SimpleSymbol) new SimpleSymbol("text").readResolve();
   static final SimpleSymbol Lit2 = (SimpleSymbol) new SimpleSymbol("number").readResolve();
   static final SimpleSymbol Lit3 = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
   static final SimpleSymbol Lit4 = (SimpleSymbol) new SimpleSymbol("any").readResolve();
   static final SimpleSymbol Lit5 = (SimpleSymbol) new SimpleSymbol("component").readResolve();
   static final SimpleSymbol Lit6 = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
   static final SimpleSymbol Lit7 = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
   static final SimpleSymbol Lit8 = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();
   static final SimpleSymbol Lit9 = (SimpleSymbol) new SimpleSymbol("AlignHorizontal").readResolve();
   static final SimpleSymbol Lit10 = (SimpleSymbol) new SimpleSymbol("AlignVertical").readResolve();
   static final SimpleSymbol Lit11 = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
   static final SimpleSymbol Lit12 = (SimpleSymbol) new SimpleSymbol("TextColor").readResolve();
   static final SimpleSymbol Lit13 = (SimpleSymbol) new SimpleSymbol("FontSize").readResolve();
   static final SimpleSymbol Lit14 = (SimpleSymbol) new SimpleSymbol("FontBold").readResolve();
   static final SimpleSymbol Lit15 = (SimpleSymbol) new SimpleSymbol("Visible").readResolve();
   /**
    * Lit16 (-2) is the value given to every Width and Height below, except the top bar's height
    * Lit25 and the divider's height Lit26; the remaining IntNum literals are colours, alignments,
    * font sizes, the timer interval and the expected response code.
    */
   static final IntNum Lit16 = IntNum.make(-2);
   static final IntNum Lit17 = IntNum.make(2);
   static final IntNum Lit18 = IntNum.make(3);
   static final IntNum Lit19 = IntNum.make(0xFFFFFFFFL);
   static final IntNum Lit20 = IntNum.make(0xFF607D8BL);
   static final IntNum Lit21 = IntNum.make(0xFFF44336L);
   static final IntNum Lit22 = IntNum.make(0xFF4CAF50L);
   static final IntNum Lit23 = IntNum.make(0xFFEEEEEEL);
   static final IntNum Lit24 = IntNum.make(0xFF9E9E9EL);
   static final IntNum Lit25 = IntNum.make(56);
   static final IntNum Lit26 = IntNum.make(1);
   static final IntNum Lit27 = IntNum.make(22);
   static final IntNum Lit28 = IntNum.make(18);
   static final IntNum Lit29 = IntNum.make(13);
   static final IntNum Lit30 = IntNum.make(12);
   static final IntNum Lit31 = IntNum.make(10);
   /**
    * Lit32 is the clock's TimerInterval in milliseconds; Lit33 is the only response code GotText
    * accepts, and anything else goes to the retry dialog.
    */
   static final IntNum Lit32 = IntNum.make(3000);
   static final IntNum Lit33 = IntNum.make(200);
   static final SimpleSymbol Lit34 = (SimpleSymbol) new SimpleSymbol("AccentColor").readResolve();
   static final SimpleSymbol Lit35 = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
   static final SimpleSymbol Lit36 = (SimpleSymbol) new SimpleSymbol("PrimaryColor").readResolve();
   static final SimpleSymbol Lit37 = (SimpleSymbol) new SimpleSymbol("ScreenOrientation").readResolve();
   static final SimpleSymbol Lit38 = (SimpleSymbol) new SimpleSymbol("Sizing").readResolve();
   static final SimpleSymbol Lit39 = (SimpleSymbol) new SimpleSymbol("Theme").readResolve();
   static final SimpleSymbol Lit40 = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
   static final SimpleSymbol Lit41 = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
   static final FString Lit42 = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
   static final FString Lit43 = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
   static final FString Lit44 = new FString("com.google.appinventor.components.runtime.Label");
   static final FString Lit45 = new FString("com.google.appinventor.components.runtime.Web");
   static final FString Lit46 = new FString("com.google.appinventor.components.runtime.Notifier");
   static final FString Lit47 = new FString("com.fetchdownloader.FetchDownloader");
   static final FString Lit48 = new FString("com.github.evtevia.galaxy.Galaxy");
   static final FString Lit49 = new FString("com.google.appinventor.components.runtime.Clock");
   static final FString Lit50 = new FString("com.talmevan.Net.Net");
   static final FString Lit51 = new FString("com.rentenor.admobbanner.AdmobBanner");
   static final FString Lit52 = new FString("com.rentenor.admobinterstitial.AdmobInterstitial");
   static final FString Lit53 = new FString("com.google.appinventor.components.runtime.TinyDB");
   static final SimpleSymbol Lit54 = (SimpleSymbol) new SimpleSymbol("main_layout").readResolve();
   static final SimpleSymbol Lit55 = (SimpleSymbol) new SimpleSymbol("topbar").readResolve();
   static final SimpleSymbol Lit56 = (SimpleSymbol) new SimpleSymbol("back_btn").readResolve();
   static final SimpleSymbol Lit57 = (SimpleSymbol) new SimpleSymbol("title_label").readResolve();
   static final SimpleSymbol Lit58 = (SimpleSymbol) new SimpleSymbol("topbar_space").readResolve();
   static final SimpleSymbol Lit59 = (SimpleSymbol) new SimpleSymbol("download_btn").readResolve();
   static final SimpleSymbol Lit60 = (SimpleSymbol) new SimpleSymbol("connectionbar").readResolve();
   static final SimpleSymbol Lit61 = (SimpleSymbol) new SimpleSymbol("connection_label").readResolve();
   static final SimpleSymbol Lit62 = (SimpleSymbol) new SimpleSymbol("status_bar").readResolve();
   static final SimpleSymbol Lit63 = (SimpleSymbol) new SimpleSymbol("status_label").readResolve();
   static final SimpleSymbol Lit64 = (SimpleSymbol) new SimpleSymbol("loading_layout").readResolve();
   static final SimpleSymbol Lit65 = (SimpleSymbol) new SimpleSymbol("loading_label").readResolve();
   static final SimpleSymbol Lit66 = (SimpleSymbol) new SimpleSymbol("code_layout").readResolve();
   static final SimpleSymbol Lit67 = (SimpleSymbol) new SimpleSymbol("url_label").readResolve();
   static final SimpleSymbol Lit68 = (SimpleSymbol) new SimpleSymbol("divider").readResolve();
   static final SimpleSymbol Lit69 = (SimpleSymbol) new SimpleSymbol("code_text").readResolve();
   static final SimpleSymbol Lit70 = (SimpleSymbol) new SimpleSymbol("footer").readResolve();
   static final SimpleSymbol Lit71 = (SimpleSymbol) new SimpleSymbol("footer_label").readResolve();
   static final SimpleSymbol Lit72 = (SimpleSymbol) new SimpleSymbol("ad_place").readResolve();
   static final SimpleSymbol Lit73 = (SimpleSymbol) new SimpleSymbol("ad_label").readResolve();
   static final SimpleSymbol Lit74 = (SimpleSymbol) new SimpleSymbol("code_loader").readResolve();
   static final SimpleSymbol Lit75 = (SimpleSymbol) new SimpleSymbol("Notifier1").readResolve();
   static final SimpleSymbol Lit76 = (SimpleSymbol) new SimpleSymbol("FetchDownloader1").readResolve();
   static final SimpleSymbol Lit77 = (SimpleSymbol) new SimpleSymbol("Galaxy1").readResolve();
   static final SimpleSymbol Lit78 = (SimpleSymbol) new SimpleSymbol("connectionbar_clock").readResolve();
   static final SimpleSymbol Lit79 = (SimpleSymbol) new SimpleSymbol("Net1").readResolve();
   static final SimpleSymbol Lit80 = (SimpleSymbol) new SimpleSymbol("AdmobBanner1").readResolve();
   static final SimpleSymbol Lit81 = (SimpleSymbol) new SimpleSymbol("AdmobInterstitial1").readResolve();
   static final SimpleSymbol Lit82 = (SimpleSymbol) new SimpleSymbol("TinyDB1").readResolve();
   static final SimpleSymbol Lit83 = (SimpleSymbol) new SimpleSymbol("BackPressed").readResolve();
   static final SimpleSymbol Lit84 = (SimpleSymbol) new SimpleSymbol("code$BackPressed").readResolve();
   static final SimpleSymbol Lit85 = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
   static final SimpleSymbol Lit86 = (SimpleSymbol) new SimpleSymbol("code$Initialize").readResolve();
   static final SimpleSymbol Lit87 = (SimpleSymbol) new SimpleSymbol("GotText").readResolve();
   static final SimpleSymbol Lit88 = (SimpleSymbol) new SimpleSymbol("code_loader$GotText").readResolve();
   static final SimpleSymbol Lit89 = (SimpleSymbol) new SimpleSymbol("AfterChoosing").readResolve();
   static final SimpleSymbol Lit90 = (SimpleSymbol) new SimpleSymbol("Notifier1$AfterChoosing").readResolve();
   static final SimpleSymbol Lit91 = (SimpleSymbol) new SimpleSymbol("DownloadStarted").readResolve();
   static final SimpleSymbol Lit92 = (SimpleSymbol) new SimpleSymbol("FetchDownloader1$DownloadStarted").readResolve();
   static final SimpleSymbol Lit93 = (SimpleSymbol) new SimpleSymbol("ErrorOccurred").readResolve();
   static final SimpleSymbol Lit94 = (SimpleSymbol) new SimpleSymbol("FetchDownloader1$ErrorOccurred").readResolve();
   static final SimpleSymbol Lit95 = (SimpleSymbol) new SimpleSymbol("DownloadCompleted").readResolve();
   static final SimpleSymbol Lit96 = (SimpleSymbol) new SimpleSymbol("FetchDownloader1$DownloadCompleted").readResolve();
   static final SimpleSymbol Lit97 = (SimpleSymbol) new SimpleSymbol("ComponentClick").readResolve();
   static final SimpleSymbol Lit98 = (SimpleSymbol) new SimpleSymbol("Galaxy1$ComponentClick").readResolve();
   static final SimpleSymbol Lit99 = (SimpleSymbol) new SimpleSymbol("Timer").readResolve();
   static final SimpleSymbol Lit100 = (SimpleSymbol) new SimpleSymbol("connectionbar_clock$Timer").readResolve();
   static final SimpleSymbol Lit101 = (SimpleSymbol) new SimpleSymbol("OnConnect").readResolve();
   static final SimpleSymbol Lit102 = (SimpleSymbol) new SimpleSymbol("Net1$OnConnect").readResolve();
   static final SimpleSymbol Lit103 = (SimpleSymbol) new SimpleSymbol("OnDisconnect").readResolve();
   static final SimpleSymbol Lit104 = (SimpleSymbol) new SimpleSymbol("Net1$OnDisconnect").readResolve();
   static final SimpleSymbol Lit105 = (SimpleSymbol) new SimpleSymbol("AdLoaded").readResolve();
   static final SimpleSymbol Lit106 = (SimpleSymbol) new SimpleSymbol("AdmobBanner1$AdLoaded").readResolve();
   static final SimpleSymbol Lit107 = (SimpleSymbol) new SimpleSymbol("AdClicked").readResolve();
   static final SimpleSymbol Lit108 = (SimpleSymbol) new SimpleSymbol("AdmobBanner1$AdClicked").readResolve();
   static final SimpleSymbol Lit109 = (SimpleSymbol) new SimpleSymbol("AdClosed").readResolve();
   static final SimpleSymbol Lit110 = (SimpleSymbol) new SimpleSymbol("AdmobBanner1$AdClosed").readResolve();
   static final SimpleSymbol Lit111 = (SimpleSymbol) new SimpleSymbol("AdDismissed").readResolve();
   static final SimpleSymbol Lit112 = (SimpleSymbol) new SimpleSymbol("AdmobInterstitial1$AdDismissed").readResolve();
   static final SimpleSymbol Lit113 = (SimpleSymbol) new SimpleSymbol("p$show_status").readResolve();
   static final SimpleSymbol Lit114 = (SimpleSymbol) new SimpleSymbol("p$load_code").readResolve();
   static final SimpleSymbol Lit115 = (SimpleSymbol) new SimpleSymbol("p$show_retry").readResolve();
   static final SimpleSymbol Lit116 = (SimpleSymbol) new SimpleSymbol("p$download").readResolve();
   static final SimpleSymbol Lit117 = (SimpleSymbol) new SimpleSymbol("p$save_entry").readResolve();
   static final SimpleSymbol Lit118 = (SimpleSymbol) new SimpleSymbol("p$go_back").readResolve();
   static final SimpleSymbol Lit119 = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
   static final SimpleSymbol Lit120 = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
   static final SimpleSymbol Lit121 = (SimpleSymbol) new SimpleSymbol("TimerEnabled").readResolve();
   static final SimpleSymbol Lit122 = (SimpleSymbol) new SimpleSymbol("TimerInterval").readResolve();
   static final SimpleSymbol Lit123 = (SimpleSymbol) new SimpleSymbol("TimerAlwaysFires").readResolve();
   static final SimpleSymbol Lit124 = (SimpleSymbol) new SimpleSymbol("AdUnitId").readResolve();
   static final SimpleSymbol Lit125 = (SimpleSymbol) new SimpleSymbol("Folder").readResolve();
   static final SimpleSymbol Lit126 = (SimpleSymbol) new SimpleSymbol("Url").readResolve();
   static final SimpleSymbol Lit127 = (SimpleSymbol) new SimpleSymbol("Get").readResolve();
   static final SimpleSymbol Lit128 = (SimpleSymbol) new SimpleSymbol("IsConnected").readResolve();
   static final SimpleSymbol Lit129 = (SimpleSymbol) new SimpleSymbol("ShowChooseDialog").readResolve();
   static final SimpleSymbol Lit130 = (SimpleSymbol) new SimpleSymbol("Download").readResolve();
   static final SimpleSymbol Lit131 = (SimpleSymbol) new SimpleSymbol("GetValue").readResolve();
   static final SimpleSymbol Lit132 = (SimpleSymbol) new SimpleSymbol("StoreValue").readResolve();
   static final SimpleSymbol Lit133 = (SimpleSymbol) new SimpleSymbol("JsonTextEncode").readResolve();
   static final SimpleSymbol Lit134 = (SimpleSymbol) new SimpleSymbol("FormatDate").readResolve();
   static final SimpleSymbol Lit135 = (SimpleSymbol) new SimpleSymbol("Now").readResolve();
   static final SimpleSymbol Lit136 = (SimpleSymbol) new SimpleSymbol("RegisterComponentClick").readResolve();
   static final SimpleSymbol Lit137 = (SimpleSymbol) new SimpleSymbol("LoadAd").readResolve();
   static final SimpleSymbol Lit138 = (SimpleSymbol) new SimpleSymbol("IsLoaded").readResolve();
   static final SimpleSymbol Lit139 = (SimpleSymbol) new SimpleSymbol("ShowAd").readResolve();
   /**
    * Type lists passed with each call so the runtime coerces the arguments, one symbol per
    * argument. For example, Lit143 reads text, text, text, text, boolean for ShowChooseDialog's
    * message, title, two button labels and cancelable flag, and Lit144 reads text, any for TinyDB
    * GetValue and StoreValue. The file name and numbers only tag positions.
    */
   static final PairWithPosition Lit140 = PairWithPosition.make(Lit4, PairWithPosition.make(Lit4, LList.Empty, "code.yail", 2), "code.yail", 1);
   static final PairWithPosition Lit141 = PairWithPosition.make(Lit1, PairWithPosition.make(Lit1, LList.Empty, "code.yail", 4), "code.yail", 3);
   static final PairWithPosition Lit142 = PairWithPosition.make(Lit1, Lit141, "code.yail", 5);
   static final PairWithPosition Lit143 = PairWithPosition.make(Lit1, PairWithPosition.make(Lit1, PairWithPosition.make(Lit1, PairWithPosition.make(Lit1, PairWithPosition.make(Lit3, LList.Empty, "code.yail", 10), "code.yail", 9), "code.yail", 8), "code.yail", 7), "code.yail", 6);
   static final PairWithPosition Lit144 = PairWithPosition.make(Lit1, PairWithPosition.make(Lit4, LList.Empty, "code.yail", 12), "code.yail", 11);
   static final PairWithPosition Lit145 = PairWithPosition.make(Lit4, LList.Empty, "code.yail", 13);
   static final SimpleSymbol Lit146 = (SimpleSymbol) new SimpleSymbol("InstantInTime").readResolve();
   /**
    * Lit147 types Clock FormatDate's instant and pattern; Lit151 types the three pairs of the
    * saved entry's dictionary.
    */
   static final PairWithPosition Lit147 = PairWithPosition.make(Lit146, PairWithPosition.make(Lit1, LList.Empty, "code.yail", 15), "code.yail", 14);
   static final PairWithPosition Lit148 = PairWithPosition.make(Lit5, PairWithPosition.make(Lit3, LList.Empty, "code.yail", 17), "code.yail", 16);
   static final PairWithPosition Lit149 = PairWithPosition.make(Lit5, LList.Empty, "code.yail", 18);
   static final SimpleSymbol Lit150 = (SimpleSymbol) new SimpleSymbol("pair").readResolve();
   static final PairWithPosition Lit151 = PairWithPosition.make(Lit150, PairWithPosition.make(Lit150, PairWithPosition.make(Lit150, LList.Empty, "code.yail", 21), "code.yail", 20), "code.yail", 19);
   static final SimpleSymbol Lit152 = (SimpleSymbol) new SimpleSymbol("list").readResolve();
   static final PairWithPosition Lit153 = PairWithPosition.make(Lit152, PairWithPosition.make(Lit4, LList.Empty, "code.yail", 23), "code.yail", 22);
   static final PairWithPosition Lit154 = PairWithPosition.make(Lit3, LList.Empty, "code.yail", 24);
   public Boolean $Stdebug$Mnform$St;
   /**
    * The component fields stay null until $define creates each component and stores it by field
    * name through SlotSet, so each field name must match the symbol that run() queues.
    */
   public VerticalArrangement main_layout, loading_layout, code_layout, ad_place;
   public HorizontalArrangement topbar, topbar_space, connectionbar, status_bar, divider, footer;
   public Label back_btn, title_label, download_btn, connection_label, status_label, loading_label, url_label, code_text, footer_label, ad_label;
   public Web code_loader;
   public Notifier Notifier1;
   public FetchDownloader FetchDownloader1;
   public Galaxy Galaxy1;
   public Clock connectionbar_clock;
   public Net Net1;
   public AdmobBanner AdmobBanner1;
   public AdmobInterstitial AdmobInterstitial1;
   public TinyDB TinyDB1;
   /**
    * Queues filled by the add-to methods, which prepend, so each list holds its entries newest
    * first.
    */
   public LList components$Mnto$Mncreate, events$Mnto$Mnregister, form$Mndo$Mnafter$Mncreation, global$Mnvars$Mnto$Mncreate;
   /**
    * form$Mnenvironment binds the form name, component names and handler symbols such as
    * code$Initialize; global$Mnvar$Mnenvironment binds the p$ procedure names and
    * *the-null-value*.
    */
   public Environment form$Mnenvironment, global$Mnvar$Mnenvironment;
   public Symbol form$Mnname$Mnsymbol;
   /**
    * Procedures exposed to the YAIL runtime, all owned by one code$frame whose $main is this
    * instance.
    */
   public final ModuleMethod get$Mnsimple$Mnname, onCreate, android$Mnlog$Mnform, add$Mnto$Mnform$Mnenvironment, lookup$Mnin$Mnform$Mnenvironment, is$Mnbound$Mnin$Mnform$Mnenvironment, add$Mnto$Mnglobal$Mnvar$Mnenvironment;
   public final ModuleMethod add$Mnto$Mnevents, add$Mnto$Mncomponents, add$Mnto$Mnglobal$Mnvars, add$Mnto$Mnform$Mndo$Mnafter$Mncreation, send$Mnerror, process$Mnexception, dispatchEvent, dispatchGenericEvent, lookup$Mnhandler, $define;
   public final ModuleMethod code$BackPressed, code$Initialize, code_loader$GotText, Notifier1$AfterChoosing, FetchDownloader1$DownloadStarted, FetchDownloader1$ErrorOccurred, FetchDownloader1$DownloadCompleted, Galaxy1$ComponentClick;
   public final ModuleMethod connectionbar_clock$Timer, Net1$OnConnect, Net1$OnDisconnect, AdmobBanner1$AdLoaded, AdmobBanner1$AdClicked, AdmobBanner1$AdClosed, AdmobInterstitial1$AdDismissed;

   // Selectors as code$frame routes them; REPL twins are reached through their built twins.
   public code() {
      ModuleInfo.register(this);
      code$frame frame = new code$frame();
      // Set before any method is made, so every call routed through the frame acts on this form's
      // fields.
      frame.$main = this;
      this.get$Mnsimple$Mnname = new ModuleMethod(frame, 1, "get-simple-name", 4097);
      this.onCreate = new ModuleMethod(frame, 2, "onCreate", 4097);
      this.android$Mnlog$Mnform = new ModuleMethod(frame, 3, "android-log-form", 4097);
      this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 4, "add-to-form-environment", 8194);
      // Unlike its neighbours, this method takes one or two arguments, matching the two
      // lookupInFormEnvironment overloads, hence its different arity code.
      this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, "lookup-in-form-environment", 8193);
      this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 7, "is-bound-in-form-environment", 4097);
      this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 8, "add-to-global-var-environment", 8194);
      this.add$Mnto$Mnevents = new ModuleMethod(frame, 9, "add-to-events", 8194);
      this.add$Mnto$Mncomponents = new ModuleMethod(frame, 10, "add-to-components", 16388);
      this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 11, "add-to-global-vars", 8194);
      this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 12, "add-to-form-do-after-creation", 4097);
      this.send$Mnerror = new ModuleMethod(frame, 13, "send-error", 4097);
      this.process$Mnexception = new ModuleMethod(frame, 14, "process-exception", 4097);
      this.dispatchEvent = new ModuleMethod(frame, 15, "dispatchEvent", 16388);
      this.dispatchGenericEvent = new ModuleMethod(frame, 16, "dispatchGenericEvent", 16388);
      this.lookup$Mnhandler = new ModuleMethod(frame, 17, "lookup-handler", 8194);
      // Thunk for the *the-null-value* global that $define adds.
      lambda$Fn2 = new ModuleMethod(frame, 18, null, 0);
      this.$define = new ModuleMethod(frame, 19, "$define", 0);
      // Each p$ procedure gets a pair of methods: the named one (here p$show_status, with one
      // argument) is the procedure itself, and the anonymous zero-argument one after it is the
      // thunk that run() queues. $define applies the thunk to get the value stored under the name.
      lambda$Fn5 = new ModuleMethod(frame, 21, Lit113, 4097);
      lambda$Fn4 = new ModuleMethod(frame, 22, null, 0);
      lambda$Fn8 = new ModuleMethod(frame, 24, Lit114, 0);
      lambda$Fn7 = new ModuleMethod(frame, 25, null, 0);
      lambda$Fn11 = new ModuleMethod(frame, 27, Lit115, 0);
      lambda$Fn10 = new ModuleMethod(frame, 28, null, 0);
      lambda$Fn14 = new ModuleMethod(frame, 30, Lit116, 0);
      lambda$Fn13 = new ModuleMethod(frame, 31, null, 0);
      lambda$Fn17 = new ModuleMethod(frame, 33, Lit117, 0);
      lambda$Fn16 = new ModuleMethod(frame, 34, null, 0);
      lambda$Fn20 = new ModuleMethod(frame, 36, Lit118, 0);
      lambda$Fn19 = new ModuleMethod(frame, 37, null, 0);
      // Zero-argument body of the screen-property promise that run() queues.
      lambda$Fn21 = new ModuleMethod(frame, 38, null, 0);
      this.code$BackPressed = new ModuleMethod(frame, 39, Lit84, 0);
      this.code$Initialize = new ModuleMethod(frame, 40, Lit86, 0);
      // One initializer per visible component, twenty in all, in the order run() queues them with
      // addToComponents.
      lambda$Fn23 = new ModuleMethod(frame, 42, null, 0);
      lambda$Fn25 = new ModuleMethod(frame, 44, null, 0);
      lambda$Fn27 = new ModuleMethod(frame, 46, null, 0);
      lambda$Fn29 = new ModuleMethod(frame, 48, null, 0);
      lambda$Fn31 = new ModuleMethod(frame, 50, null, 0);
      lambda$Fn33 = new ModuleMethod(frame, 52, null, 0);
      lambda$Fn35 = new ModuleMethod(frame, 54, null, 0);
      lambda$Fn37 = new ModuleMethod(frame, 56, null, 0);
      lambda$Fn39 = new ModuleMethod(frame, 58, null, 0);
      lambda$Fn41 = new ModuleMethod(frame, 60, null, 0);
      lambda$Fn43 = new ModuleMethod(frame, 62, null, 0);
      lambda$Fn45 = new ModuleMethod(frame, 64, null, 0);
      lambda$Fn47 = new ModuleMethod(frame, 66, null, 0);
      lambda$Fn49 = new ModuleMethod(frame, 68, null, 0);
      lambda$Fn51 = new ModuleMethod(frame, 70, null, 0);
      lambda$Fn53 = new ModuleMethod(frame, 72, null, 0);
      lambda$Fn55 = new ModuleMethod(frame, 74, null, 0);
      lambda$Fn57 = new ModuleMethod(frame, 76, null, 0);
      lambda$Fn59 = new ModuleMethod(frame, 78, null, 0);
      lambda$Fn61 = new ModuleMethod(frame, 80, null, 0);
      // Four arguments: url, response code, response type and content, in the order GotText
      // delivers them.
      this.code_loader$GotText = new ModuleMethod(frame, 81, Lit88, 16388);
      // lambda$Fn63 is Notifier1's initializer; lambda$Fn64 and lambda$Fn65 are the two tests that
      // Notifier1$AfterChoosing joins.
      lambda$Fn63 = new ModuleMethod(frame, 83, null, 0);
      lambda$Fn64 = new ModuleMethod(frame, 84, null, 0);
      lambda$Fn65 = new ModuleMethod(frame, 85, null, 0);
      this.Notifier1$AfterChoosing = new ModuleMethod(frame, 86, Lit90, 4097);
      lambda$Fn67 = new ModuleMethod(frame, 88, null, 0);
      this.FetchDownloader1$DownloadStarted = new ModuleMethod(frame, 89, Lit92, 4097);
      this.FetchDownloader1$ErrorOccurred = new ModuleMethod(frame, 90, Lit94, 8194);
      this.FetchDownloader1$DownloadCompleted = new ModuleMethod(frame, 91, Lit96, 4097);
      this.Galaxy1$ComponentClick = new ModuleMethod(frame, 92, Lit98, 4097);
      // lambda$Fn69 initializes connectionbar_clock; lambda$Fn70 and lambda$Fn71 are
      // Net1$OnConnect's tests, and lambda$Fn72 and lambda$Fn73 are Net1$OnDisconnect's tests.
      lambda$Fn69 = new ModuleMethod(frame, 94, null, 0);
      this.connectionbar_clock$Timer = new ModuleMethod(frame, 95, Lit100, 0);
      lambda$Fn70 = new ModuleMethod(frame, 96, null, 0);
      lambda$Fn71 = new ModuleMethod(frame, 97, null, 0);
      this.Net1$OnConnect = new ModuleMethod(frame, 98, Lit102, 0);
      lambda$Fn72 = new ModuleMethod(frame, 99, null, 0);
      lambda$Fn73 = new ModuleMethod(frame, 100, null, 0);
      this.Net1$OnDisconnect = new ModuleMethod(frame, 101, Lit104, 0);
      // lambda$Fn75 and lambda$Fn77 set the two ad components' AdUnitId.
      lambda$Fn75 = new ModuleMethod(frame, 103, null, 0);
      this.AdmobBanner1$AdLoaded = new ModuleMethod(frame, 104, Lit106, 0);
      this.AdmobBanner1$AdClicked = new ModuleMethod(frame, 105, Lit108, 0);
      this.AdmobBanner1$AdClosed = new ModuleMethod(frame, 106, Lit110, 0);
      lambda$Fn77 = new ModuleMethod(frame, 108, null, 0);
      this.AdmobInterstitial1$AdDismissed = new ModuleMethod(frame, 109, Lit112, 0);
   }

   public Object lookupInFormEnvironment(Symbol name) {
      return this.lookupInFormEnvironment(name, Boolean.FALSE);
   }

   // Built-app path only: the blocks are queued here and carried out by $define.
   public final void run(CallContext $ctx) throws Throwable {
      runtime.$instance.run();
      this.$Stdebug$Mnform$St = Boolean.FALSE;
      // Both environments are named after the form symbol: "code" and "code-global-vars".
      this.form$Mnenvironment = Environment.make(misc.symbol$To$String(Lit0));
      FString globalEnvName = strings.stringAppend(misc.symbol$To$String(Lit0), "-global-vars");
      this.global$Mnvar$Mnenvironment = Environment.make(globalEnvName == null ? null : globalEnvName.toString());
      code.screenInstance = null;
      this.form$Mnname$Mnsymbol = Lit0;
      // Resetting the four queues lets a repeated run start from empty lists instead of adding
      // duplicates.
      this.events$Mnto$Mnregister = LList.Empty;
      this.components$Mnto$Mncreate = LList.Empty;
      this.global$Mnvars$Mnto$Mncreate = LList.Empty;
      this.form$Mndo$Mnafter$Mncreation = LList.Empty;
      runtime.$instance.run();
      // Only thunks are queued here; $define applies each one after the components exist, so the
      // stored value is the procedure the thunk returns, not the thunk itself.
      this.addToGlobalVars(Lit113, lambda$Fn4);
      this.addToGlobalVars(Lit114, lambda$Fn7);
      this.addToGlobalVars(Lit115, lambda$Fn10);
      this.addToGlobalVars(Lit116, lambda$Fn13);
      this.addToGlobalVars(Lit117, lambda$Fn16);
      this.addToGlobalVars(Lit118, lambda$Fn19);
      // The screen properties are wrapped in a Promise that $define forces before any component is
      // created.
      this.addToFormDoAfterCreation(new Promise(lambda$Fn21));
      // Each event is wired in two steps: the handler goes into the form environment under its
      // full name, and the (component, event) pair is queued so $define registers it for
      // delegation; dispatchEvent later finds the handler by that name.
      this.addToFormEnvironment(Lit84, this.code$BackPressed);
      this.addToEvents(Lit0, Lit83);
      this.addToFormEnvironment(Lit86, this.code$Initialize);
      this.addToEvents(Lit0, Lit85);
      // Each entry is (container, class name, component name, initializer). $define creates
      // components in this order and looks each container up in the form environment, so a
      // container must come before its children, e.g. main_layout, then topbar, then back_btn.
      this.addToComponents(Lit0, Lit42, Lit54, lambda$Fn23);
      this.addToComponents(Lit54, Lit43, Lit55, lambda$Fn25);
      this.addToComponents(Lit55, Lit44, Lit56, lambda$Fn27);
      this.addToComponents(Lit55, Lit44, Lit57, lambda$Fn29);
      this.addToComponents(Lit55, Lit43, Lit58, lambda$Fn31);
      this.addToComponents(Lit55, Lit44, Lit59, lambda$Fn33);
      this.addToComponents(Lit54, Lit43, Lit60, lambda$Fn35);
      this.addToComponents(Lit60, Lit44, Lit61, lambda$Fn37);
      this.addToComponents(Lit54, Lit43, Lit62, lambda$Fn39);
      this.addToComponents(Lit62, Lit44, Lit63, lambda$Fn41);
      this.addToComponents(Lit54, Lit42, Lit64, lambda$Fn43);
      this.addToComponents(Lit64, Lit44, Lit65, lambda$Fn45);
      this.addToComponents(Lit54, Lit42, Lit66, lambda$Fn47);
      this.addToComponents(Lit66, Lit44, Lit67, lambda$Fn49);
      this.addToComponents(Lit66, Lit43, Lit68, lambda$Fn51);
      this.addToComponents(Lit66, Lit44, Lit69, lambda$Fn53);
      this.addToComponents(Lit54, Lit43, Lit70, lambda$Fn55);
      this.addToComponents(Lit70, Lit44, Lit71, lambda$Fn57);
      this.addToComponents(Lit54, Lit42, Lit72, lambda$Fn59);
      this.addToComponents(Lit72, Lit44, Lit73, lambda$Fn61);
      // Boolean.FALSE instead of an initializer: $define skips the property step for this
      // component.
      this.addToComponents(Lit0, Lit45, Lit74, Boolean.FALSE);
      this.addToFormEnvironment(Lit88, this.code_loader$GotText);
      this.addToEvents(Lit74, Lit87);
      this.addToComponents(Lit0, Lit46, Lit75, lambda$Fn63);
      this.addToFormEnvironment(Lit90, this.Notifier1$AfterChoosing);
      this.addToEvents(Lit75, Lit89);
      this.addToComponents(Lit0, Lit47, Lit76, lambda$Fn67);
      this.addToFormEnvironment(Lit92, this.FetchDownloader1$DownloadStarted);
      this.addToEvents(Lit76, Lit91);
      this.addToFormEnvironment(Lit94, this.FetchDownloader1$ErrorOccurred);
      this.addToEvents(Lit76, Lit93);
      this.addToFormEnvironment(Lit96, this.FetchDownloader1$DownloadCompleted);
      this.addToEvents(Lit76, Lit95);
      this.addToComponents(Lit0, Lit48, Lit77, Boolean.FALSE);
      this.addToFormEnvironment(Lit98, this.Galaxy1$ComponentClick);
      this.addToEvents(Lit77, Lit97);
      this.addToComponents(Lit0, Lit49, Lit78, lambda$Fn69);
      this.addToFormEnvironment(Lit100, this.connectionbar_clock$Timer);
      this.addToEvents(Lit78, Lit99);
      this.addToComponents(Lit0, Lit50, Lit79, Boolean.FALSE);
      this.addToFormEnvironment(Lit102, this.Net1$OnConnect);
      this.addToEvents(Lit79, Lit101);
      this.addToFormEnvironment(Lit104, this.Net1$OnDisconnect);
      this.addToEvents(Lit79, Lit103);
      this.addToComponents(Lit0, Lit51, Lit80, lambda$Fn75);
      this.addToFormEnvironment(Lit106, this.AdmobBanner1$AdLoaded);
      this.addToEvents(Lit80, Lit105);
      this.addToFormEnvironment(Lit108, this.AdmobBanner1$AdClicked);
      this.addToEvents(Lit80, Lit107);
      this.addToFormEnvironment(Lit110, this.AdmobBanner1$AdClosed);
      this.addToEvents(Lit80, Lit109);
      this.addToComponents(Lit0, Lit52, Lit81, lambda$Fn77);
      this.addToFormEnvironment(Lit112, this.AdmobInterstitial1$AdDismissed);
      this.addToEvents(Lit81, Lit111);
      this.addToComponents(Lit0, Lit53, Lit82, Boolean.FALSE);
      runtime.initRuntime();
   }

   static Object lambda2() {
      return null;
   }

   // p$show_status(message): the download state under the top bar.
   static Object lambda3(Object $message) throws Throwable { return lambda5($message); }

   static Object lambda5(Object $message) throws Throwable {
      // The text is set before the bar becomes visible, so the bar appears with the new message;
      // status_bar starts hidden, and no handler here hides it again.
      runtime.setAndCoerceProperty$Ex(Lit63, Lit11, $message, Lit1);
      return runtime.setAndCoerceProperty$Ex(Lit62, Lit15, Boolean.TRUE, Lit3);
   }

   /**
    * Returns the one-argument procedure itself, not the result of calling it.
    */
   static Procedure lambda4() { return lambda$Fn5; }

   // p$load_code: fetches the code from the "code_url" setting, or offers a retry when offline.
   static Object lambda6() throws Throwable { return lambda8(); }

   static Object lambda8() throws Throwable {
      // Only an exact Boolean.FALSE from IsConnected counts as offline; the retry dialog is then
      // shown and no request is made.
      if (runtime.callComponentMethod(Lit79, Lit128, LList.Empty, LList.Empty) == Boolean.FALSE) {
         // Global procedures are looked up by name on each call, falling back to the runtime's
         // null value, and are called through applyToArgs with no arguments.
         return Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit115, runtime.$Stthe$Mnnull$Mnvalue$St));
      }
      // Code is hidden and the loading layout shown before the request, so every load, including a
      // retried one, starts from the loading view.
      runtime.setAndCoerceProperty$Ex(Lit66, Lit15, Boolean.FALSE, Lit3);
      runtime.setAndCoerceProperty$Ex(Lit64, Lit15, Boolean.TRUE, Lit3);
      // The URL comes from the TinyDB "code_url" tag, or from the built-in default when that tag
      // is unset.
      runtime.setAndCoerceProperty$Ex(Lit74, Lit126, runtime.callComponentMethod(Lit82, Lit131, LList.list2("code_url", "http://127.0.0.1:8080/stepper_controls.ino"), Lit144), Lit1);
      // url_label shows the Url property read back from code_loader, i.e. the value after the
      // setter's coercion.
      runtime.setAndCoerceProperty$Ex(Lit67, Lit11, runtime.get$Mnproperty.apply2(Lit74, Lit126), Lit1);
      // The answer arrives later in code_loader$GotText; this call returns before it does.
      return runtime.callComponentMethod(Lit74, Lit127, LList.Empty, LList.Empty);
   }

   static Procedure lambda7() { return lambda$Fn8; }

   // p$show_retry: the dialog after a failed load.
   static Object lambda9() throws Throwable { return lambda11(); }

   static Object lambda11() throws Throwable {
      // chain4 appends four more items to this one-item list in place, giving message, title, two
      // button labels and a cancelable flag of false.
      Pair args = LList.list1("The code could not be loaded. Check your connection and try again.");
      LList.chain4(args, "Loading failed", "Retry", "Cancel", Boolean.FALSE);
      // The chosen button label arrives in Notifier1$AfterChoosing.
      return runtime.callComponentMethod(Lit75, Lit129, args, Lit143);
   }

   static Procedure lambda10() { return lambda$Fn11; }

   // p$download: saves the file the code came from.
   static Object lambda12() throws Throwable { return lambda14(); }

   static Object lambda14() throws Throwable {
      // Downloads from the URL the code was fetched from and names the file after title_label's
      // text; with the designer values that is "stepper_controls.ino", in FetchDownloader1's
      // Folder "codes".
      return runtime.callComponentMethod(Lit76, Lit130, LList.list2(runtime.get$Mnproperty.apply2(Lit74, Lit126), runtime.get$Mnproperty.apply2(Lit57, Lit11)), Lit141);
   }

   static Procedure lambda13() { return lambda$Fn14; }

   // p$save_entry: appends {filename, data, date} as JSON text to the files screen's "saved_files".
   static Object lambda15() throws Throwable { return lambda17(); }

   static Object lambda17() throws Throwable {
      // Reads the existing list, with an empty list as the default when the tag is unset, so the
      // first save starts a one-entry list.
      Object files = runtime.callComponentMethod(Lit82, Lit131, LList.list2("saved_files", runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty, LList.Empty, "make a list")), Lit144);
      // Timestamp formatted by connectionbar_clock with the pattern yyyy-MM-dd HH:mm:ss.
      Object date = runtime.callComponentMethod(Lit78, Lit134, LList.list2(runtime.callComponentMethod(Lit78, Lit135, LList.Empty, LList.Empty), "yyyy-MM-dd HH:mm:ss"), Lit147);
      // The entry records title_label's text as filename and code_text's text as data, both read
      // when the download completes, not when it started.
      Object entry = runtime.callYailPrimitive(runtime.make$Mnyail$Mndictionary, LList.list3(
            runtime.callYailPrimitive(runtime.make$Mndictionary$Mnpair, LList.list2("filename", runtime.get$Mnproperty.apply2(Lit57, Lit11)), Lit140, "make a pair"),
            runtime.callYailPrimitive(runtime.make$Mndictionary$Mnpair, LList.list2("data", runtime.get$Mnproperty.apply2(Lit69, Lit11)), Lit140, "make a pair"),
            runtime.callYailPrimitive(runtime.make$Mndictionary$Mnpair, LList.list2("date", date), Lit140, "make a pair")), Lit151, "make a dictionary");
      // The entry is stored as JSON text made by code_loader's JsonTextEncode, not as a
      // dictionary; the add primitive changes files in place, so a list of two entries becomes
      // three, with the new one last, before it is written back.
      runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2(files, runtime.callComponentMethod(Lit74, Lit133, LList.list1(entry), Lit145)), Lit153, "add items to list");
      return runtime.callComponentMethod(Lit82, Lit132, LList.list2("saved_files", files), Lit144);
   }

   static Procedure lambda16() { return lambda$Fn17; }

   // p$go_back: shows the interstitial when one has loaded (AdDismissed closes), else closes.
   static Object lambda18() throws Throwable { return lambda20(); }

   static Object lambda20() throws Throwable {
      // Any result other than Boolean.FALSE counts as loaded. Showing the ad does not close the
      // screen; AdmobInterstitial1$AdDismissed closes it afterwards.
      if (runtime.callComponentMethod(Lit81, Lit138, LList.Empty, LList.Empty) != Boolean.FALSE) {
         return runtime.callComponentMethod(Lit81, Lit139, LList.Empty, LList.Empty);
      }
      return runtime.callYailPrimitive(runtime.close$Mnscreen, LList.Empty, LList.Empty, "close screen");
   }

   static Procedure lambda19() { return lambda$Fn20; }

   static Object lambda21() throws Throwable {
      // Screen-level designer properties, applied through the Promise before any component exists;
      // AccentColor and PrimaryColor share one value, and TitleVisible is false.
      runtime.setAndCoerceProperty$Ex(Lit0, Lit34, Lit20, Lit2);
      runtime.setAndCoerceProperty$Ex(Lit0, Lit35, "Arduino Stepper Controls", Lit1);
      runtime.setAndCoerceProperty$Ex(Lit0, Lit36, Lit20, Lit2);
      runtime.setAndCoerceProperty$Ex(Lit0, Lit37, "portrait", Lit1);
      runtime.setAndCoerceProperty$Ex(Lit0, Lit38, "Responsive", Lit1);
      runtime.setAndCoerceProperty$Ex(Lit0, Lit39, "AppTheme.Light.DarkActionBar", Lit1);
      runtime.setAndCoerceProperty$Ex(Lit0, Lit40, "code", Lit1);
      return runtime.setAndCoerceProperty$Ex(Lit0, Lit41, Boolean.FALSE, Lit3);
   }

   public Object code$BackPressed() throws Throwable {
      // setThisForm makes this screen the runtime's current form before any lookup in the current
      // form environment.
      runtime.setThisForm();
      // The back key goes through p$go_back, so it either closes the screen directly or shows an
      // interstitial first.
      return Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit118, runtime.$Stthe$Mnnull$Mnvalue$St));
   }

   // Makes the top bar's labels clickable, loads the ads, then the code.
   public Object code$Initialize() throws Throwable {
      runtime.setThisForm();
      // Registers back_btn and download_btn with Galaxy1 so their taps reach
      // Galaxy1$ComponentClick; the labels are looked up by name and passed as component and
      // boolean, as Lit148 types them.
      runtime.callComponentMethod(Lit77, Lit136, LList.list2(runtime.lookupInCurrentFormEnvironment(Lit56), Boolean.TRUE), Lit148);
      runtime.callComponentMethod(Lit77, Lit136, LList.list2(runtime.lookupInCurrentFormEnvironment(Lit59), Boolean.TRUE), Lit148);
      // The banner receives ad_place as its container; ad_place stays hidden until
      // AdmobBanner1$AdLoaded.
      runtime.callComponentMethod(Lit80, Lit137, LList.list1(runtime.lookupInCurrentFormEnvironment(Lit72)), Lit149);
      runtime.callComponentMethod(Lit81, Lit137, LList.Empty, LList.Empty);
      // The code load starts last, after both ads have been requested.
      return Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit114, runtime.$Stthe$Mnnull$Mnvalue$St));
   }

   // Property twins of the visible components: the REPL twin returns the built one.
   static Object lambda22() throws Throwable { return lambda23(); }

   static Object lambda23() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Lit54, Lit8, Lit19, Lit2);
      runtime.setAndCoerceProperty$Ex(Lit54, Lit7, Lit16, Lit2);
      return runtime.setAndCoerceProperty$Ex(Lit54, Lit6, Lit16, Lit2);
   }

   static Object lambda24() throws Throwable { return lambda25(); }

   static Object lambda25() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Lit55, Lit10, Lit17, Lit2);
      runtime.setAndCoerceProperty$Ex(Lit55, Lit8, Lit20, Lit2);
      runtime.setAndCoerceProperty$Ex(Lit55, Lit7, Lit25, Lit2);
      return runtime.setAndCoerceProperty$Ex(Lit55, Lit6, Lit16, Lit2);
   }

   static Object lambda26() throws Throwable { return lambda27(); }

   static Object lambda27() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Lit56, Lit13, Lit27, Lit2);
      // The text is an arrow with a space on each side; this label acts as a button only through
      // its Galaxy1 registration in Initialize.
      runtime.setAndCoerceProperty$Ex(Lit56, Lit11, " \u2190 ", Lit1);
      return runtime.setAndCoerceProperty$Ex(Lit56, Lit12, Lit19, Lit2);
   }

   static Object lambda28() throws Throwable { return lambda29(); }

   static Object lambda29() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Lit57, Lit14, Boolean.TRUE, Lit3);
      runtime.setAndCoerceProperty$Ex(Lit57, Lit13, Lit28, Lit2);
      // This text is also the file name p$download passes to FetchDownloader1 and the filename
      // p$save_entry records, so changing it renames both.
      runtime.setAndCoerceProperty$Ex(Lit57, Lit11, "stepper_controls.ino", Lit1);
      return runtime.setAndCoerceProperty$Ex(Lit57, Lit12, Lit19, Lit2);
   }

   static Object lambda30() throws Throwable { return lambda31(); }

   static Object lambda31() throws Throwable {
      return runtime.setAndCoerceProperty$Ex(Lit58, Lit6, Lit16, Lit2);
   }

   static Object lambda32() throws Throwable { return lambda33(); }

   static Object lambda33() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Lit59, Lit14, Boolean.TRUE, Lit3);
      // download_btn is a Label, not a Button, and the trailing space is part of its text.
      runtime.setAndCoerceProperty$Ex(Lit59, Lit11, "DOWNLOAD ", Lit1);
      return runtime.setAndCoerceProperty$Ex(Lit59, Lit12, Lit19, Lit2);
   }

   static Object lambda34() throws Throwable { return lambda35(); }

   static Object lambda35() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Lit60, Lit9, Lit18, Lit2);
      runtime.setAndCoerceProperty$Ex(Lit60, Lit8, Lit21, Lit2);
      // connectionbar starts hidden; Net1$OnDisconnect shows it, and connectionbar_clock$Timer
      // hides it after a reconnect.
      runtime.setAndCoerceProperty$Ex(Lit60, Lit15, Boolean.FALSE, Lit3);
      return runtime.setAndCoerceProperty$Ex(Lit60, Lit6, Lit16, Lit2);
   }

   static Object lambda36() throws Throwable { return lambda37(); }

   static Object lambda37() throws Throwable {
      // The same text Net1$OnDisconnect writes, so the label already reads correctly the first
      // time the bar appears.
      runtime.setAndCoerceProperty$Ex(Lit61, Lit11, "No internet connection", Lit1);
      return runtime.setAndCoerceProperty$Ex(Lit61, Lit12, Lit19, Lit2);
   }

   static Object lambda38() throws Throwable { return lambda39(); }

   static Object lambda39() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Lit62, Lit8, Lit23, Lit2);
      // Hidden until p$show_status first writes a message.
      runtime.setAndCoerceProperty$Ex(Lit62, Lit15, Boolean.FALSE, Lit3);
      return runtime.setAndCoerceProperty$Ex(Lit62, Lit6, Lit16, Lit2);
   }

   static Object lambda40() throws Throwable { return lambda41(); }

   static Object lambda41() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Lit63, Lit13, Lit29, Lit2);
      return runtime.setAndCoerceProperty$Ex(Lit63, Lit11, "", Lit1);
   }

   static Object lambda42() throws Throwable { return lambda43(); }

   static Object lambda43() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Lit64, Lit9, Lit18, Lit2);
      // loading_layout is visible from the start, so "Loading code..." shows while the first
      // request is pending.
      runtime.setAndCoerceProperty$Ex(Lit64, Lit10, Lit17, Lit2);
      runtime.setAndCoerceProperty$Ex(Lit64, Lit7, Lit16, Lit2);
      return runtime.setAndCoerceProperty$Ex(Lit64, Lit6, Lit16, Lit2);
   }

   static Object lambda44() throws Throwable { return lambda45(); }

   static Object lambda45() throws Throwable {
      return runtime.setAndCoerceProperty$Ex(Lit65, Lit11, "Loading code...", Lit1);
   }

   static Object lambda46() throws Throwable { return lambda47(); }

   static Object lambda47() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Lit66, Lit7, Lit16, Lit2);
      // code_layout starts hidden; GotText shows it only on a 200 answer, and
      // Notifier1$AfterChoosing treats a hidden code_layout as no code shown.
      runtime.setAndCoerceProperty$Ex(Lit66, Lit15, Boolean.FALSE, Lit3);
      return runtime.setAndCoerceProperty$Ex(Lit66, Lit6, Lit16, Lit2);
   }

   static Object lambda48() throws Throwable { return lambda49(); }

   static Object lambda49() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Lit67, Lit13, Lit30, Lit2);
      runtime.setAndCoerceProperty$Ex(Lit67, Lit11, "", Lit1);
      return runtime.setAndCoerceProperty$Ex(Lit67, Lit12, Lit24, Lit2);
   }

   static Object lambda50() throws Throwable { return lambda51(); }

   static Object lambda51() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Lit68, Lit8, Lit23, Lit2);
      runtime.setAndCoerceProperty$Ex(Lit68, Lit7, Lit26, Lit2);
      return runtime.setAndCoerceProperty$Ex(Lit68, Lit6, Lit16, Lit2);
   }

   static Object lambda52() throws Throwable { return lambda53(); }

   static Object lambda53() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Lit69, Lit13, Lit29, Lit2);
      // code_text starts empty; GotText fills it, and p$save_entry saves whatever it holds when a
      // download completes.
      runtime.setAndCoerceProperty$Ex(Lit69, Lit11, "", Lit1);
      return runtime.setAndCoerceProperty$Ex(Lit69, Lit6, Lit16, Lit2);
   }

   static Object lambda54() throws Throwable { return lambda55(); }

   static Object lambda55() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Lit70, Lit9, Lit18, Lit2);
      return runtime.setAndCoerceProperty$Ex(Lit70, Lit6, Lit16, Lit2);
   }

   static Object lambda56() throws Throwable { return lambda57(); }

   static Object lambda57() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Lit71, Lit13, Lit30, Lit2);
      runtime.setAndCoerceProperty$Ex(Lit71, Lit11, "Tap DOWNLOAD to save this code", Lit1);
      return runtime.setAndCoerceProperty$Ex(Lit71, Lit12, Lit24, Lit2);
   }

   static Object lambda58() throws Throwable { return lambda59(); }

   static Object lambda59() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Lit72, Lit9, Lit18, Lit2);
      // ad_place starts hidden; the banner's events show and hide it.
      runtime.setAndCoerceProperty$Ex(Lit72, Lit15, Boolean.FALSE, Lit3);
      return runtime.setAndCoerceProperty$Ex(Lit72, Lit6, Lit16, Lit2);
   }

   static Object lambda60() throws Throwable { return lambda61(); }

   static Object lambda61() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Lit73, Lit13, Lit31, Lit2);
      runtime.setAndCoerceProperty$Ex(Lit73, Lit11, "Advertisement", Lit1);
      return runtime.setAndCoerceProperty$Ex(Lit73, Lit12, Lit24, Lit2);
   }

   // Shows the code on a 200 answer; any other answer offers a retry.
   public Object code_loader$GotText(Object $url, Object $responseCode, Object $responseType, Object $responseContent) throws Throwable {
      // Only the response code and content are kept after sanitizing; the url and type are
      // sanitized and the results dropped.
      runtime.sanitizeComponentData($url);
      $responseCode = runtime.sanitizeComponentData($responseCode);
      runtime.sanitizeComponentData($responseType);
      $responseContent = runtime.sanitizeComponentData($responseContent);
      runtime.setThisForm();
      // yail-equal? against 200: any other code, e.g. 404 or 500, goes to p$show_retry, leaving
      // loading_layout visible and code_text unchanged.
      if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2($responseCode, Lit33), Lit140, "=") == Boolean.FALSE) {
         return Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit115, runtime.$Stthe$Mnnull$Mnvalue$St));
      }
      // The content is set first, then loading_layout is hidden and code_layout shown.
      runtime.setAndCoerceProperty$Ex(Lit69, Lit11, $responseContent, Lit1);
      runtime.setAndCoerceProperty$Ex(Lit64, Lit15, Boolean.FALSE, Lit3);
      return runtime.setAndCoerceProperty$Ex(Lit66, Lit15, Boolean.TRUE, Lit3);
   }

   static Object lambda62() throws Throwable { return lambda63(); }

   static Object lambda63() throws Throwable {
      runtime.setAndCoerceProperty$Ex(Lit75, Lit8, Lit19, Lit2);
      return runtime.setAndCoerceProperty$Ex(Lit75, Lit12, Lit20, Lit2);
   }

   // No code on screen: the two operands of Cancel's test.
   static Object lambda64() throws Throwable {
      // True when code_layout is hidden, which holds until a 200 answer has arrived since the last
      // load started.
      return runtime.callYailPrimitive(runtime.yail$Mnnot, LList.list1(runtime.get$Mnproperty.apply2(Lit66, Lit15)), Lit154, "not");
   }

   static Object lambda65() throws Throwable {
      // True when code_text is empty, which also holds after a 200 answer with an empty body.
      return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.get$Mnproperty.apply2(Lit69, Lit11), ""), Lit140, "=");
   }

   // Retry fetches again; Cancel with no code shown leaves the screen.
   public Object Notifier1$AfterChoosing(Object $choice) throws Throwable {
      $choice = runtime.sanitizeComponentData($choice);
      runtime.setThisForm();
      // Only an exact "Retry" restarts p$load_code; every other choice, not only "Cancel", falls
      // through to the test below.
      if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2($choice, "Retry"), Lit140, "=") != Boolean.FALSE) {
         return Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit114, runtime.$Stthe$Mnnull$Mnvalue$St));
      }
      // The two thunks are joined with or: if code_layout is hidden or code_text is empty, the
      // screen goes back through p$go_back; otherwise the dialog just closes and the shown code
      // stays.
      return runtime.processOrDelayed$V(new Object[]{lambda$Fn64, lambda$Fn65}) != Boolean.FALSE
            ? Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit118, runtime.$Stthe$Mnnull$Mnvalue$St)) : Values.empty;
   }

   static Object lambda66() throws Throwable { return lambda67(); }

   static Object lambda67() throws Throwable {
      // Set in $define's initializer pass, before any download can start.
      return runtime.setAndCoerceProperty$Ex(Lit76, Lit125, "codes", Lit1);
   }

   public Object FetchDownloader1$DownloadStarted(Object $fileName) throws Throwable {
      $fileName = runtime.sanitizeComponentData($fileName);
      runtime.setThisForm();
      // Shows e.g. "Downloading stepper_controls.ino..." in the status bar.
      return Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit113, runtime.$Stthe$Mnnull$Mnvalue$St),
            runtime.callYailPrimitive(strings.string$Mnappend, LList.list3("Downloading ", $fileName, "..."), Lit142, "join"));
   }

   public Object FetchDownloader1$ErrorOccurred(Object $fileName, Object $message) throws Throwable {
      runtime.sanitizeComponentData($fileName);
      $message = runtime.sanitizeComponentData($message);
      runtime.setThisForm();
      // Only the message is shown; no entry is saved, since p$save_entry runs only from
      // DownloadCompleted.
      return Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit113, runtime.$Stthe$Mnnull$Mnvalue$St),
            runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("Download failed: ", $message), Lit141, "join"));
   }

   public Object FetchDownloader1$DownloadCompleted(Object $path) throws Throwable {
      $path = runtime.sanitizeComponentData($path);
      runtime.setThisForm();
      // The status is set first, then the entry is appended, so the path is already on screen if
      // saving the entry raises an error.
      Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit113, runtime.$Stthe$Mnnull$Mnvalue$St),
            runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("Saved to ", $path), Lit141, "join"));
      return Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit117, runtime.$Stthe$Mnnull$Mnvalue$St));
   }

   public Object Galaxy1$ComponentClick(Object $component) throws Throwable {
      $component = runtime.sanitizeComponentData($component);
      runtime.setThisForm();
      // The clicked component is compared by yail-equal? with the looked-up labels: back_btn goes
      // back, download_btn starts p$download, and any other component does nothing.
      if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2($component, runtime.lookupInCurrentFormEnvironment(Lit56)), Lit140, "=") != Boolean.FALSE) {
         return Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit118, runtime.$Stthe$Mnnull$Mnvalue$St));
      }
      return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2($component, runtime.lookupInCurrentFormEnvironment(Lit59)), Lit140, "=") != Boolean.FALSE
            ? Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit116, runtime.$Stthe$Mnnull$Mnvalue$St)) : Values.empty;
   }

   static Object lambda68() throws Throwable { return lambda69(); }

   static Object lambda69() throws Throwable {
      // The clock starts disabled and is set not to fire in the background; it runs only after
      // Net1$OnConnect enables it.
      runtime.setAndCoerceProperty$Ex(Lit78, Lit123, Boolean.FALSE, Lit3);
      runtime.setAndCoerceProperty$Ex(Lit78, Lit121, Boolean.FALSE, Lit3);
      // Interval Lit32 is 3000 ms, so the restored bar stays up about three seconds.
      return runtime.setAndCoerceProperty$Ex(Lit78, Lit122, Lit32, Lit2);
   }

   // The restored bar has been shown long enough.
   public Object connectionbar_clock$Timer() throws Throwable {
      runtime.setThisForm();
      // Disabling the clock first makes the timer one-shot: it hides the bar once and stays off
      // until the next OnConnect.
      runtime.setAndCoerceProperty$Ex(Lit78, Lit121, Boolean.FALSE, Lit3);
      return runtime.setAndCoerceProperty$Ex(Lit60, Lit15, Boolean.FALSE, Lit3);
   }

   // The bar shows the lost state: visible and the clock not running.
   static Object lambda70() throws Throwable {
      return runtime.get$Mnproperty.apply2(Lit60, Lit15);
   }

   static Object lambda71() throws Throwable {
      return runtime.callYailPrimitive(runtime.yail$Mnnot, LList.list1(runtime.get$Mnproperty.apply2(Lit78, Lit121)), Lit154, "not");
   }

   public Object Net1$OnConnect() throws Throwable {
      runtime.setThisForm();
      // processAndDelayed joins the two tests with and; when the bar is hidden or already showing
      // the restored state, the event is ignored, so a connect with no disconnect before it shows
      // nothing.
      if (runtime.processAndDelayed$V(new Object[]{lambda$Fn70, lambda$Fn71}) == Boolean.FALSE) {
         return Values.empty;
      }
      // Trace: a disconnect shows the bar in Lit21 with the clock off; the connect then sets Lit22
      // and "Connection restored" and starts the clock; 3000 ms later the timer hides the bar.
      runtime.setAndCoerceProperty$Ex(Lit60, Lit8, Lit22, Lit2);
      runtime.setAndCoerceProperty$Ex(Lit61, Lit11, "Connection restored", Lit1);
      return runtime.setAndCoerceProperty$Ex(Lit78, Lit121, Boolean.TRUE, Lit3);
   }

   // The bar does not show the lost state yet: hidden, or showing the restored state.
   static Object lambda72() throws Throwable {
      return runtime.callYailPrimitive(runtime.yail$Mnnot, LList.list1(runtime.get$Mnproperty.apply2(Lit60, Lit15)), Lit154, "not");
   }

   static Object lambda73() throws Throwable {
      return runtime.get$Mnproperty.apply2(Lit78, Lit121);
   }

   public Object Net1$OnDisconnect() throws Throwable {
      runtime.setThisForm();
      // Goes ahead when the bar is hidden or showing the restored state; a second disconnect while
      // the lost state shows fails both tests and is ignored.
      if (runtime.processOrDelayed$V(new Object[]{lambda$Fn72, lambda$Fn73}) == Boolean.FALSE) {
         return Values.empty;
      }
      // The clock is stopped first so a pending timer cannot hide the bar that now shows the lost
      // state.
      runtime.setAndCoerceProperty$Ex(Lit78, Lit121, Boolean.FALSE, Lit3);
      runtime.setAndCoerceProperty$Ex(Lit60, Lit8, Lit21, Lit2);
      runtime.setAndCoerceProperty$Ex(Lit61, Lit11, "No internet connection", Lit1);
      return runtime.setAndCoerceProperty$Ex(Lit60, Lit15, Boolean.TRUE, Lit3);
   }

   static Object lambda74() throws Throwable { return lambda75(); }

   static Object lambda75() throws Throwable {
      // Set during $define's initializer pass, before the components' Initialize calls and before
      // code$Initialize calls LoadAd.
      return runtime.setAndCoerceProperty$Ex(Lit80, Lit124, "ca-app-pub-3940256099942544/6300978111", Lit1);
   }

   public Object AdmobBanner1$AdLoaded() throws Throwable {
      runtime.setThisForm();
      // ad_place appears only once a banner has loaded; a click or close hides it again.
      return runtime.setAndCoerceProperty$Ex(Lit72, Lit15, Boolean.TRUE, Lit3);
   }

   public Object AdmobBanner1$AdClicked() throws Throwable {
      runtime.setThisForm();
      return runtime.setAndCoerceProperty$Ex(Lit72, Lit15, Boolean.FALSE, Lit3);
   }

   public Object AdmobBanner1$AdClosed() throws Throwable {
      runtime.setThisForm();
      return runtime.setAndCoerceProperty$Ex(Lit72, Lit15, Boolean.FALSE, Lit3);
   }

   static Object lambda76() throws Throwable { return lambda77(); }

   static Object lambda77() throws Throwable {
      // As with the banner, the unit is set before Initialize calls LoadAd.
      return runtime.setAndCoerceProperty$Ex(Lit81, Lit124, "ca-app-pub-3940256099942544/1033173712", Lit1);
   }

   public Object AdmobInterstitial1$AdDismissed() throws Throwable {
      runtime.setThisForm();
      // Completes p$go_back: dismissing the interstitial closes the screen.
      return runtime.callYailPrimitive(runtime.close$Mnscreen, LList.Empty, LList.Empty, "close screen");
   }

   public String getSimpleName(Object component) {
      // Builds part of the any$ handler names; a null component throws NullPointerException.
      return component.getClass().getSimpleName();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Classic mode is set before super.onCreate runs, so the form starts in that mode.
      AppInventorCompatActivity.setClassicModeFromYail(true);
      super.onCreate(savedInstanceState);
   }

   public void androidLogForm(Object message) {
   }

   public void addToFormEnvironment(Symbol name, Object value) {
      this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, value));
      // put replaces any earlier binding, so for a duplicate name the last value wins.
      this.form$Mnenvironment.put(name, value);
   }

   public Object lookupInFormEnvironment(Symbol name, Object default$Mnvalue) {
      // Returns the default before run(CallContext) has made the environment and for any unbound
      // name; the one-argument overload uses Boolean.FALSE, which dispatchGenericEvent treats as
      // no handler.
      return this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(name) ? this.form$Mnenvironment.get(name) : default$Mnvalue;
   }

   public boolean isBoundInFormEnvironment(Symbol name) {
      // Has no null check, unlike the lookup, so calling this before run(CallContext) throws
      // NullPointerException.
      return this.form$Mnenvironment.isBound(name);
   }

   public void addToGlobalVarEnvironment(Symbol name, Object value) {
      this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.global$Mnvar$Mnenvironment, value));
      this.global$Mnvar$Mnenvironment.put(name, value);
   }

   public void addToEvents(Object componentName, Object eventName) {
      // Prepends in constant time; $define walks this list without reversing it, so events
      // register newest first.
      this.events$Mnto$Mnregister = Pair.make(Pair.make(componentName, eventName), this.events$Mnto$Mnregister);
   }

   public void addToComponents(Object container$Mnname, Object component$Mntype, Object component$Mnname, Object init$Mnthunk) {
      // Each entry is a four-item list that $define reads back with car, cadr, caddr and cadddr.
      this.components$Mnto$Mncreate = Pair.make(LList.list4(container$Mnname, component$Mntype, component$Mnname, init$Mnthunk), this.components$Mnto$Mncreate);
   }

   public void addToGlobalVars(Object name, Object thunk) {
      this.global$Mnvars$Mnto$Mncreate = Pair.make(LList.list2(name, thunk), this.global$Mnvars$Mnto$Mncreate);
   }

   public void addToFormDoAfterCreation(Object thunk) {
      this.form$Mndo$Mnafter$Mncreation = Pair.make(thunk, this.form$Mndo$Mnafter$Mncreation);
   }

   public void sendError(Object message) {
      // A null message is passed on as null, not as the text "null".
      RetValManager.sendError(message == null ? null : message.toString());
   }

   public void processException(Object error) {
      try {
         // The message comes from calling the error's getMessage by name through GetNamedPart.
         Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(error, Lit120));
         // A YailRuntimeError supplies its own error type as the title, and other errors use
         // "Runtime Error"; the alert's button reads "End Application".
         RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), error instanceof YailRuntimeError ? ((YailRuntimeError) error).getErrorType() : "Runtime Error", "End Application");
      } catch (Throwable thrown) {
         // Any failure here is rethrown unchanged and unchecked.
         throw rethrow(thrown);
      }
   }

   @Override
   public boolean dispatchEvent(Component componentObject, String componentName, String eventName, Object[] args) {
      Symbol symbol = misc.string$To$Symbol(componentName);
      // For an unbound name, delegation for this name and event is removed and false is returned,
      // so later events of this kind are not sent here.
      if (!this.isBoundInFormEnvironment(symbol)) {
         EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
         return false;
      } else if (this.lookupInFormEnvironment(symbol) != componentObject) {
         return false;
      }
      try {
         // The handler gets the event's arguments as a list, and a normal return counts as
         // handled.
         Scheme.apply.apply2(this.lookupHandler(componentName, eventName), LList.makeList(args, 0));
         return true;
      } catch (StopBlocksExecution stop) {
         return false;
      } catch (PermissionException exception) {
         this.permissionFailure(componentObject, eventName, exception);
         return false;
      } catch (Throwable exception) {
         // Any other failure is logged, printed and shown through processException, and the event
         // still reports false.
         androidLogForm(exception.getMessage());
         exception.printStackTrace();
         this.processException(exception);
         return false;
      }
   }

   @Override
   public void dispatchGenericEvent(Component componentObject, String eventName, boolean notAlreadyHandled, Object[] args) {
      // Looks for a handler named any$<class>$<event>, e.g. any$Label$Click for a Label;
      // Boolean.FALSE from the lookup means there is none, and nothing runs.
      Object handler = this.lookupInFormEnvironment(misc.string$To$Symbol(strings.stringAppend("any$", this.getSimpleName(componentObject), "$", eventName)));
      if (handler != Boolean.FALSE) {
         try {
            // The handler receives the component, then notAlreadyHandled as a Boolean, then the
            // event's arguments.
            Scheme.apply.apply2(handler, Pair.make(componentObject, Pair.make(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
         } catch (StopBlocksExecution stop) {
         } catch (PermissionException exception) {
            this.permissionFailure(componentObject, eventName, exception);
         } catch (Throwable exception) {
            androidLogForm(exception.getMessage());
            exception.printStackTrace();
            this.processException(exception);
         }
      }
   }

   // The form failing in its own PermissionNeeded goes to processException, so it cannot re-enter.
   private void permissionFailure(Component componentObject, String eventName, PermissionException exception) {
      exception.printStackTrace();
      if (this != componentObject || !IsEqual.apply(eventName, "PermissionNeeded")) {
         // Any other component or event is reported through PermissionDenied with the permission
         // named in the exception.
         this.PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
      } else {
         this.processException(exception);
      }
   }

   public Object lookupHandler(Object componentName, Object eventName) {
      // makeFullEventName joins the two names into the symbol run() bound, e.g. code_loader and
      // GotText give code_loader$GotText; an unbound name yields Boolean.FALSE, and null names are
      // passed on as null.
      return this.lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
   }

   // Runs the body, registers the events, forces the screen properties, then creates, sets up and
   // initializes the components in declaration order.
   @Override
   public void $define() {
      try {
         // Scheme is made the default language before the body runs.
         Language.setDefaults(Scheme.getInstance());
         try {
            // run() is the Runnable form that calls run(CallContext); a failure there is shown,
            // but building continues with whatever was queued.
            this.run();
         } catch (Exception exception) {
            this.androidLogForm(exception.getMessage());
            this.processException(exception);
         }
         code.screenInstance = this;
         // Binding the form name to this lets top-level components find their container, "code",
         // in the creation pass.
         this.addToFormEnvironment(Lit0, this);
         for (Object o = this.events$Mnto$Mnregister; o != LList.Empty; o = ((Pair) o).getCdr()) {
            Object eventInfo = ((Pair) o).getCar();
            EventDispatcher.registerEventForDelegation(this, lists.car.apply1(eventInfo).toString(), lists.cdr.apply1(eventInfo).toString());
         }
         try {
            // Reversed once and reused by the three passes below, which therefore follow the order
            // run() queued.
            LList components = lists.reverse(this.components$Mnto$Mncreate);
            // Added after run(), so *the-null-value* is the last global created once the list is
            // reversed.
            this.addToGlobalVars(Lit119, lambda$Fn2);
            // Forcing the promises sets the screen properties before any component exists.
            for (Object o = lists.reverse(this.form$Mndo$Mnafter$Mncreation); o != LList.Empty; o = ((Pair) o).getCdr()) {
               misc.force(((Pair) o).getCar());
            }
            for (Object o = components; o != LList.Empty; o = ((Pair) o).getCdr()) {
               Object info = ((Pair) o).getCar();
               Object name = lists.caddr.apply1(info);
               // Invoke.make builds the named class with the container object as its constructor
               // argument; the container must already be bound, which run()'s queue order
               // provides.
               Object component = Invoke.make.apply2(lists.cadr.apply1(info), this.lookupInFormEnvironment((Symbol) lists.car.apply1(info)));
               // The component goes both into the field of the same name and into the form
               // environment, so fields and lookups see the same object.
               SlotSet.set$Mnfield$Ex.apply3(this, name, component);
               this.addToFormEnvironment((Symbol) name, component);
            }
            for (Object o = lists.reverse(this.global$Mnvars$Mnto$Mncreate); o != LList.Empty; o = ((Pair) o).getCdr()) {
               Object varVal = ((Pair) o).getCar();
               // Each global's value is what its thunk returns, e.g. p$show_status gets its
               // procedure, not a call of it.
               this.addToGlobalVarEnvironment((Symbol) lists.car.apply1(varVal), Scheme.applyToArgs.apply1(lists.cadr.apply1(varVal)));
            }
            for (Object o = components; o != LList.Empty; o = ((Pair) o).getCdr()) {
               Object initThunk = lists.cadddr.apply1(((Pair) o).getCar());
               // Boolean.FALSE marks a component queued without an initializer, such as
               // code_loader.
               if (initThunk != Boolean.FALSE) {
                  Scheme.applyToArgs.apply1(initThunk);
               }
            }
            for (Object o = components; o != LList.Empty; o = ((Pair) o).getCdr()) {
               // Initialize runs last, after every component has its properties, and reaches each
               // component through its field.
               this.callInitialize(SlotGet.field.apply2(this, lists.caddr.apply1(((Pair) o).getCar())));
            }
         } catch (YailRuntimeError exception) {
            // Only YailRuntimeError is handled here; any other throwable reaches the outer catch
            // and is rethrown.
            this.processException(exception);
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public void run() {
      CallContext $ctx = CallContext.getInstance();
      Consumer $result = $ctx.consumer;
      // The body's results go to VoidConsumer and are discarded; the caller's consumer is kept for
      // runCleanup.
      $ctx.consumer = VoidConsumer.instance;
      Throwable ex;
      try {
         this.run($ctx);
         ex = null;
      } catch (Throwable thrown) {
         ex = thrown;
      }
      // runCleanup receives the original consumer and the caught throwable, or null after a normal
      // run.
      ModuleBody.runCleanup($ctx, ex, $result);
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The unchecked cast to T lets a checked Throwable leave methods that declare none; the
      // return type lets callers write throw rethrow(x), although it never returns normally.
      throw (T) thrown;
   }
}
