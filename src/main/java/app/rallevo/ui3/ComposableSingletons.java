/*
 * Holds three shared L.a_2 values for the report header, footer and empty content. Each is created
 * once, when the class initializes, from the matching SingletonContent field, a fixed integer and
 * false.
 */
package app.rallevo.ui3;

public abstract class ComposableSingletons {
   public static final L.a_2 ReportHeaderLambda;
   public static final L.a_2 ReportFooterLambda;
   public static final L.a_2 ReportEmptyLambda;

   static {
      SingletonContent header = SingletonContent.reportHeader;
      ReportHeaderLambda = new L.a_2(680913764, header, false);
      SingletonContent footer = SingletonContent.reportFooter;
      ReportFooterLambda = new L.a_2(-1899961064, footer, false);
      SingletonContent empty = SingletonContent.reportEmpty;
      ReportEmptyLambda = new L.a_2(154644069, empty, false);
   }
}
