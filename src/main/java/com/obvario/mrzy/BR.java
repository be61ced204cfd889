/*
 * Gives one int constant per data-binding variable name, which binding code passes to setVariable
 * and notifyPropertyChanged. Values are not unique. For example, 16 is shared by item, user,
 * student, teacher, label and about a dozen more names. A value seen alone therefore cannot tell
 * which name was meant; only the constant named in the code does.
 */
package com.obvario.mrzy;

/**
 * What the Android build generates for the app: the ids of the data-binding variables. The values
 * are the ones the binding classes use in setVariable and notifyPropertyChanged. Where bindings use
 * different ids for one name, the value here is the id most of them use.
 */
public class BR {
  /**
   * Id 0 is the data binding library's id for every property, so notifying it re-evaluates all
   * expressions of a binding rather than one.
   */
  public static final int _all = 0;

  /**
   * Shares 12 with device.
   */
  public static final int activity = 12;

  public static final int adapter = 2;

  public static final int age = 47;

  public static final int agreed = 38;

  public static final int album = 16;

  public static final int cacheInfo = 15;

  /**
   * Shares 6 with tipTitle.
   */
  public static final int cacheSize = 6;

  public static final int checked = 32;

  public static final int classFile = 16;

  public static final int classFilter = 40;

  public static final int classHandler = 16;

  public static final int classInfo = 19;

  public static final int color = 9;

  public static final int conversation = 16;

  public static final int count = 9;

  public static final int data = 44;

  public static final int dataModel = 33;

  public static final int detail = 16;

  public static final int device = 12;

  public static final int deviceInfo = 16;

  public static final int dotText = 16;

  public static final int editable = 68;

  public static final int enabled = 26;

  public static final int entity = 16;

  public static final int fifthColor = 59;

  /**
   * Shares 17 with userEntity.
   */
  public static final int file = 17;

  public static final int firstColor = 4;

  public static final int flag = 67;

  public static final int fourthColor = 43;

  public static final int grade = 45;

  public static final int gradeFilter = 14;

  /**
   * Shares 33 with dataModel and teacherInfo.
   */
  public static final int handler = 33;

  public static final int iconValue = 49;

  public static final int imagePath = 61;

  public static final int imgHeight = 69;

  public static final int index = 21;

  public static final int info = 63;

  public static final int inviteCount = 58;

  /**
   * 16 is the most shared value in the class, also used by album, classFile, detail, entity,
   * schoolInfo, splash, templateId and others.
   */
  public static final int item = 16;

  public static final int itemHandler = 54;

  public static final int items = 65;

  public static final int keyword = 52;

  public static final int label = 16;

  public static final int listState = 54;

  public static final int listViewModel = 65;

  public static final int loadHandler = 19;

  public static final int loading = 30;

  public static final int loggedIn = 32;

  public static final int model = 65;

  public static final int name = 57;

  public static final int number = 51;

  public static final int onHintChanged = 37;

  public static final int onSearchChanged = 28;

  public static final int onSortChanged = 31;

  public static final int onTeacherChanged = 36;

  public static final int pageIndex = 14;

  public static final int pageSize = 55;

  public static final int parentName = 13;

  public static final int parentPhone = 39;

  public static final int phone = 23;

  public static final int photos = 64;

  public static final int position = 35;

  public static final int presenter = 65;

  /**
   * 54 is shared by primaryAdapter, profileViewModel, subject, viewState, itemHandler and
   * listState.
   */
  public static final int primaryAdapter = 54;

  public static final int profileViewModel = 54;

  public static final int refreshHandler = 3;

  public static final int schoolInfo = 16;

  public static final int schoolName = 41;

  public static final int searchState = 65;

  public static final int secondColor = 5;

  public static final int secondaryAdapter = 53;

  public static final int selectable = 25;

  public static final int selected = 27;

  public static final int sixthColor = 60;

  public static final int splash = 16;

  public static final int statusFilter = 55;

  public static final int student = 16;

  public static final int studentName = 7;

  public static final int subject = 54;

  public static final int subtitle = 34;

  public static final int tabIndex = 49;

  /**
   * Shares 64 with text, photos and tagEntity.
   */
  public static final int tag = 64;

  public static final int tagEntity = 64;

  public static final int teacher = 16;

  public static final int teacherClass = 8;

  public static final int teacherInfo = 33;

  public static final int templateId = 16;

  public static final int text = 64;

  public static final int thirdColor = 10;

  public static final int tipTitle = 6;

  /**
   * Shares 61 with imagePath.
   */
  public static final int title = 61;

  public static final int user = 16;

  public static final int userEntity = 17;

  /**
   * Shares 63 with info.
   */
  public static final int userInfo = 63;

  public static final int verifyCode = 46;

  /**
   * 65 is shared by viewModel, model, presenter, items, listViewModel and searchState.
   */
  public static final int viewModel = 65;

  public static final int viewState = 54;
}
