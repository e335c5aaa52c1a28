package app.rallevo.ui3;

// Composable lambda singletons for the screen slots, keyed by their group ids.
public abstract class ComposableLambdas {
   public static final L.a_2 cachedLambda1;
   public static final L.a_2 cachedLambda2;
   public static final L.a_2 cachedLambda3;
   public static final L.a_2 cachedLambda4;
   public static final L.a_2 cachedLambda5;

   static {
      ScreenSlotContent slot0 = ScreenSlotContent.SLOT_0;
      // Each holder is built once when the class loads, so every use of a slot shares one
      // instance. Each has its own group key, and the third argument is false for all five.
      cachedLambda1 = new L.a_2(-516060338, slot0, false);
      ScreenSlotContent slot1 = ScreenSlotContent.SLOT_1;
      cachedLambda2 = new L.a_2(1806114871, slot1, false);
      ScreenSlotContent slot2 = ScreenSlotContent.SLOT_2;
      cachedLambda3 = new L.a_2(1865240919, slot2, false);
      ScreenSlotContent slot3 = ScreenSlotContent.SLOT_3;
      cachedLambda4 = new L.a_2(1587842881, slot3, false);
      ScreenSlotContent slot4 = ScreenSlotContent.SLOT_4;
      cachedLambda5 = new L.a_2(-232000854, slot4, false);
   }

   // The same singletons under the names the schedule list uses: slots 0 to 2 show the
   // calculating placeholder, 3 the timeline heading and 4 the empty-day message.
   public static final L.a_2 yearLoading = cachedLambda1;
   public static final L.a_2 overviewLoading = cachedLambda2;
   public static final L.a_2 dayLoading = cachedLambda3;
   public static final L.a_2 timelineHeading = cachedLambda4;
   public static final L.a_2 emptyDay = cachedLambda5;
}
