/*
 * Column-scope body with two variants, chosen by kind and set by whichever constructor built it.
 * Kind 0 lays out a task's detail rows: status and priority labels, an optional Start work button,
 * planned date, deadline, days remaining, estimate, completion date and time, and deadline
 * adherence. Kind 1 lays out a category editing sheet: name, category-or-project choice,
 * description, parent picker, project deadline and status for projects, and a Save action. The
 * untyped primary, secondary and tertiary fields hold different types per kind, and each branch
 * casts them back. Each callback is stored through composer.h0 and rebuilt only when its inputs
 * report a change.
 */
package app.rallevo.ui3;

import app.rallevo.core.Activity;
import app.rallevo.core.Category;
import app.rallevo.core.TaskDetails;
import app.rallevo.support.ScheduleSupport;
import app.rallevo.serial2.AbstractValueDecoder;
import app.rallevo.ui2.ActionTask;
import app.rallevo.ui2.ActivityRules;
import app.rallevo.ui2.ActivityScreensKt;
import app.rallevo.ui2.ActivityViews;
import app.rallevo.ui2.DayContext;
import app.rallevo.ui2.LocalizedFormatter;
import app.rallevo.ui2.LocalizedStrings;
import app.rallevo.core.Priority;
import app.rallevo.core.ProjectState;
import app.rallevo.ui2.TaskItem;
import app.rallevo.ui2.TaskStatus;
import app.rallevo.core.Tone;
import app.rallevo.util.CollectionUtils;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

public final class TaskDetailsPanel implements Function3 {
	public final int kind;
	/**
	 * Holds a TaskItem in kind 0 and the MutableState holding the edited Category in kind 1.
	 */
	public final Object primary;
	public final LocalizedStrings strings;
	/**
	 * In kind 0, flag true hides the time-remaining row. In kind 1, it allows Save and suppresses
	 * the invalid-name message.
	 */
	public final boolean flag;
	public final DayContext dayContext;
	public final HomeViewModel viewModel;
	/**
	 * Holds the task's Activity in kind 0 and a MutableState whose Boolean value disables Save in
	 * kind 1.
	 */
	public final Object secondary;
	/**
	 * Holds a LocalizedFormatter in kind 0 and the CategoryEdit passed to the save action in kind
	 * 1.
	 */
	public final Object tertiary;

	/**
	 * Builds the category-sheet variant (kind 1); the fields are cast back to these types in the
	 * default branch.
	 */
	public TaskDetailsPanel(androidx.compose.runtime.MutableState categoryState, LocalizedStrings strings, boolean flag, DayContext dayContext, HomeViewModel viewModel, androidx.compose.runtime.MutableState busyState, CategoryEdit screenParams) {
		this.kind = 1;
		this.primary = categoryState;
		this.strings = strings;
		this.flag = flag;
		this.dayContext = dayContext;
		this.viewModel = viewModel;
		this.secondary = busyState;
		this.tertiary = screenParams;
	}

	/**
	 * Builds the task-details variant (kind 0); secondary and tertiary must be the Activity and
	 * formatter the kind 0 branch casts them to.
	 */
	public TaskDetailsPanel(TaskItem taskItem, DayContext dayContext, Activity activity, LocalizedStrings strings, HomeViewModel viewModel, boolean flag, LocalizedFormatter formatter) {
		this.kind = 0;
		this.primary = taskItem;
		this.dayContext = dayContext;
		this.secondary = activity;
		this.strings = strings;
		this.viewModel = viewModel;
		this.flag = flag;
		this.tertiary = formatter;
	}

	@Override
	public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
		switch (kind) {
			case 0: {
				androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) receiver;
				D.q_2 composer = (D.q_2) composerArg;
				int changed = ((Number) changedArg).intValue();
				Intrinsics.checkNotNullParameter(scope, "$this$Panel");
				// The body is bypassed through composer.Q only when bits 0x11 of changed equal
				// 0x10 and composer.C is true. For example, 16 can skip, while 17 or 0 always
				// draws.
				if ((changed & 0x11) == 0x10 && composer.C()) {
					composer.Q();
				} else {
					androidx.compose.ui.Alignment.Vertical horizontalAlignment = P.b_2.p;
					androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical arrangement = t.j_2.h(8);
					androidx.compose.ui.Modifier modifierBase = P.l_2.a;
					androidx.compose.ui.layout.MeasurePolicy measurePolicy = t.N_2.a(arrangement, horizontalAlignment, composer, 54);
					int hash = composer.P;
					androidx.compose.runtime.CompositionLocalMap localMap = composer.n();
					androidx.compose.ui.Modifier modifier = P.a_2.d(composer, modifierBase);
					n0.j_2.e.getClass();
					kotlin.jvm.functions.Function0 nodeFactory = n0.i_2.b;
					composer.b0();
					if (composer.O_3) {
						composer.m(nodeFactory);
					} else {
						composer.k0();
					}
					D.e_2.Y(composer, measurePolicy, n0.i_2.e);
					D.e_2.Y(composer, localMap, n0.i_2.d);
					kotlin.jvm.functions.Function2 hashUpdater = n0.i_2.f;
					if (composer.O_3 || !Intrinsics.areEqual(composer.L(), hash)) {
						l1.G_2.j(hash, composer, hash, hashUpdater);
					}
					D.e_2.Y(composer, modifier, n0.i_2.c);
					TaskItem taskItem = (TaskItem) this.primary;
					TaskStatus taskStatus = taskItem.computeState();
					LocalizedStrings localizedStrings = this.strings;
					localizedStrings.getClass();
					// Status ordinals 0 to 3 map to Not started, In progress, Completed and
					// Cancelled. Any other ordinal throws NoWhenBranchMatchedException, so adding
					// a TaskStatus constant needs a new branch here.
					int ordinal = taskStatus.ordinal();
					String arabicStatus;
					String englishStatus;
					if (ordinal != 0) {
						if (ordinal != 1) {
							if (ordinal != 2) {
								if (ordinal != 3) {
									throw new NoWhenBranchMatchedException();
								}
								arabicStatus = "ملغاة";
								englishStatus = "Cancelled";
							} else {
								arabicStatus = "منجزة";
								englishStatus = "Completed";
							}
						} else {
							arabicStatus = "قيد التنفيذ";
							englishStatus = "In progress";
						}
					} else {
						arabicStatus = "لم تبدأ";
						englishStatus = "Not started";
					}
					String statusLabel = localizedStrings.chooseLocalized(arabicStatus, englishStatus);
					// The tone follows the same ordinal: 1 gives BLUE, 2 gives GREEN, and 0, 3 or
					// anything else gives GRAY.
					int toneOrdinal = taskItem.computeState().ordinal();
					ActivityScreensKt.ToneLabel(statusLabel, toneOrdinal != 1 ? toneOrdinal != 2 ? Tone.GRAY : Tone.GREEN : Tone.BLUE, null, null, composer, 0, 12);
					Activity activity = (Activity) this.secondary;
					TaskDetails details = activity.task;
					// The priority label is RED only for Priority.URGENT; every other priority is
					// BLUE.
					ActivityScreensKt.ToneLabel(localizedStrings.getPriorityLabel(details.priority), details.priority == Priority.URGENT ? Tone.RED : Tone.BLUE, null, null, composer, 0, 12);
					composer.q(true);
					composer.X(-1713864645);
					// The Start work button appears only for a PENDING task for which
					// ScheduleSupport.isTaskReady returns false against dayContext.data.
					if (taskItem.computeState() == TaskStatus.PENDING && !ScheduleSupport.isTaskReady(this.dayContext.data, activity)) {
						String startLabel = localizedStrings.isArabic() ? "بدء التنفيذ" : "Start work";
						composer.X(-1713860907);
						HomeViewModel homeViewModel = this.viewModel;
						boolean inputsChanged = composer.i(homeViewModel) | composer.i(activity);
						Object rememberedValue = composer.L();
						// A new ActionRunner3 with tag 14 is built only when composer.i reports a
						// change for the view model or activity, or composer.L yields the D.m_2.a
						// marker. Otherwise the stored object is reused as the click handler.
						if (inputsChanged || rememberedValue == D.m_2.a) {
							rememberedValue = new ActionRunner3(homeViewModel, activity, 14);
							composer.h0(rememberedValue);
						}
						Function0 onStart = (Function0) rememberedValue;
						composer.q(false);
						ActivityScreensKt.LabeledButton(startLabel, onStart, null, "play", null, composer, 3072, 20);
					}
					composer.q(false);
					String plannedLabel = localizedStrings.isArabic() ? "تاريخ التنفيذ المخطط" : "Planned date";
					LocalDate localDate = taskItem.plannedDate;
					String offsetAtStart2 = "";
					LocalizedFormatter localizedFormatter = (LocalizedFormatter) this.tertiary;
					String plannedValue;
					// The planned value is the full date plus " · " and the clock text when the
					// activity config has a time. Without a time, the suffix is empty. Without a
					// planned date, the value is the none label.
					if (localDate != null) {
						String formatFullDate = localizedFormatter.formatFullDate(localDate);
						LocalTime localTime = activity.getConfig().time;
						String offsetAtStart;
						if (localTime == null || (offsetAtStart = CollectionUtils.prefixWith(" · ", LocalizedFormatter.formatClock(localTime))) == null) {
							offsetAtStart = "";
						}
						plannedValue = formatFullDate.concat(offsetAtStart);
						if (plannedValue == null) {
							plannedValue = localizedStrings.getNoneLabel();
						}
					} else {
						plannedValue = localizedStrings.getNoneLabel();
					}
					ActivityViews.showLabeledValue(plannedLabel, plannedValue, composer, 0);
					String deadlineLabel = localizedStrings.isArabic() ? "آخر أجل" : "Deadline";
					// Unlike the planned row, the deadline suffix comes from the task's own
					// dueTime, not the activity config. offsetAtStart2 starts as "", so a missing
					// time or a null prefixWith result leaves just the date.
					LocalTime localTime2 = taskItem.dueTime;
					LocalDate localDate2 = taskItem.due;
					String deadlineValue;
					if (localDate2 != null) {
						String formatFullDate2 = localizedFormatter.formatFullDate(localDate2);
						if (localTime2 != null) {
							String prefixWith2 = CollectionUtils.prefixWith(" · ", LocalizedFormatter.formatClock(localTime2));
							if (prefixWith2 != null) {
								offsetAtStart2 = prefixWith2;
							}
						}
						deadlineValue = formatFullDate2.concat(offsetAtStart2);
						if (deadlineValue == null) {
							deadlineValue = localizedStrings.getNoneLabel();
						}
					} else {
						deadlineValue = localizedStrings.getNoneLabel();
					}
					ActivityViews.showLabeledValue(deadlineLabel, deadlineValue, composer, 0);
					composer.X(-1713848417);
					// Days remaining appear only when flag is false and daysTo is set. For
					// example, -3 shows describeLateDays(3), 0 shows the today label, and 5 shows
					// "5 " plus the days label.
					if (!this.flag) {
						Number number = taskItem.daysTo;
						if (number != null) {
							int intValue = number.intValue();
							String remainingLabel = localizedStrings.isArabic() ? "الوقت المتبقي" : "Time remaining";
							String str;
							if (intValue < 0) {
								str = localizedStrings.describeLateDays(-intValue);
							} else if (intValue == 0) {
								str = localizedStrings.getTodayLabel();
							} else {
								str = intValue + " " + localizedStrings.getDaysLabel();
							}
							ActivityViews.showLabeledValue(remainingLabel, str, composer, 0);
						}
					}
					composer.q(false);
					// The estimate is stored in minutes and handed whole to formatDurationHours
					// for display.
					Number number2 = activity.getConfig().estimateMinutes;
					composer.X(-1713842194);
					if (number2 != null) {
						int intValue2 = number2.intValue();
						String estimateLabel = localizedStrings.isArabic() ? "المدة التقديرية" : "Estimate";
						String formatDurationHours = localizedFormatter.formatDurationHours(intValue2);
						ActivityViews.showLabeledValue(estimateLabel, formatDurationHours, composer, 0);
					}
					composer.q(false);
					LocalDate localDate3 = taskItem.doneOn;
					composer.X(-1713838846);
					if (localDate3 != null) {
						ActivityViews.showLabeledValue(localizedStrings.chooseLocalized("تم", "Done"), localizedFormatter.formatFullDate(localDate3), composer, 0);
					}
					composer.q(false);
					LocalTime localTime3 = taskItem.completedAt;
					composer.X(-1713836702);
					if (localTime3 != null) {
						ActivityViews.showLabeledValue(localizedStrings.chooseLocalized("الوقت", "Time"), LocalizedFormatter.formatClock(localTime3), composer, 0);
					}
					composer.q(false);
					Boolean bool = taskItem.isOnTime();
					composer.X(-1713834562);
					// Adherence is shown only when isOnTime is non-null. If true, the row reads On
					// time. If false, getDaysLate is checked, with null counted as 0: for example,
					// 2 gives "2 <days> · <missed>", while 0 or null gives the missed label alone.
					if (bool != null) {
						boolean booleanValue = bool.booleanValue();
						String adherenceLabel = localizedStrings.isArabic() ? "الالتزام بالموعد" : "Deadline adherence";
						String str2;
						if (booleanValue) {
							str2 = localizedStrings.chooseLocalized("في الوقت", "On time");
						} else {
							int i = 0;
							Integer days = taskItem.getDaysLate();
							if (days != null) {
								i = days.intValue();
							}
							if (i > 0) {
								Integer days2 = taskItem.getDaysLate();
								String daysLabel = localizedStrings.getDaysLabel();
								String missedLabel = localizedStrings.getMissedLabel();
								str2 = days2 + " " + daysLabel + " · " + missedLabel;
							} else {
								str2 = localizedStrings.getMissedLabel();
							}
						}
						ActivityViews.showLabeledValue(adherenceLabel, str2, composer, 0);
					}
					composer.q(false);
					// This covers a done task with a due time whose adherence is still null, and
					// shows that the completion time was not recorded. It never duplicates the
					// adherence row above, which needs a non-null isOnTime.
					if ((taskItem.isDone() && localTime2 != null) && taskItem.isOnTime() == null) {
						ActivityViews.showLabeledValue(localizedStrings.isArabic() ? "الالتزام بالموعد" : "Deadline adherence", localizedStrings.isArabic() ? "وقت الإنجاز غير مسجل" : "Completion time not recorded", composer, 0);
					}
				}
				return Unit.INSTANCE;
			}
			default: {
				androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) receiver;
				D.q_2 composer = (D.q_2) composerArg;
				int changed = ((Number) changedArg).intValue();
				Intrinsics.checkNotNullParameter(scope, "$this$SheetFrame");
				if ((changed & 0x11) == 0x10 && composer.C()) {
					composer.Q();
				} else {
					// The category is read again through getValue at each field, so each control
					// shows the state's value at the time it is drawn.
					androidx.compose.runtime.MutableState categoryState = (androidx.compose.runtime.MutableState) this.primary;
					String str3 = ((Category) categoryState.getValue()).name;
					composer.X(396596624);
					boolean g = composer.g(categoryState);
					Object onNameChange = composer.L();
					D.Z_2 emptyValue = D.m_2.a;
					// Each editor callback is a StateUpdateLambda bound to categoryState with its
					// own tag (8 name, 9 kind, 10 description, 11 deadline, 12 status). It is
					// rebuilt when composer.g(categoryState) is true or the stored value is the
					// D.m_2.a marker.
					if (g || onNameChange == emptyValue) {
						onNameChange = new StateUpdateLambda(categoryState, 8);
						composer.h0(onNameChange);
					}
					Function1 nameCallback = (Function1) onNameChange;
					composer.q(false);
					LocalizedStrings localizedStrings2 = this.strings;
					ActivityScreensKt.ValueTextField(str3, nameCallback, null, localizedStrings2.chooseLocalized("اسم التصنيف", "Category name"), 0, false, null, null, false, composer, 0, 500);
					composer.X(396598512);
					boolean isBlank = z2.m_2.M(((Category) categoryState.getValue()).name);
					boolean nameValid = this.flag;
					// The warning shows only when z2.m_2.M returns false for the name and flag is
					// false, so an empty-looking name shows no message.
					if (!isBlank && !nameValid) {
						String invalidMessage = localizedStrings2.isArabic() ? "الاسم غير صالح أو مستخدم في المستوى نفسه." : "Invalid name or already used in this branch.";
						ToneColors dangerColors = ((AppColors) composer.l(AppTheme.LocalColors)).danger;
						AppTheme.Text(invalidMessage, null, ((TextStyles) composer.l(AppTheme.LocalTypography)).caption, dangerColors.foreground, 0, null, composer, 0, 50);
					}
					composer.q(false);
					// There are two options, category then project, so index 1 selects project and
					// index 0 selects a plain category.
					List listOf = e2.n_2.c2(new String[]{localizedStrings2.getCategoryLabel(), localizedStrings2.isArabic() ? "مشروع" : "Project"});
					int i2 = ((Category) categoryState.getValue()).project ? 1 : 0;
					composer.X(396608246);
					boolean g2 = composer.g(categoryState);
					Object onKindChange = composer.L();
					if (g2 || onKindChange == emptyValue) {
						onKindChange = new StateUpdateLambda(categoryState, 9);
						composer.h0(onKindChange);
					}
					Function1 kindCallback = (Function1) onKindChange;
					composer.q(false);
					ActivityScreensKt.OptionList(listOf, i2, kindCallback, null, false, false, composer, 0, 56);
					String str4 = ((Category) categoryState.getValue()).description;
					composer.X(396610231);
					boolean g3 = composer.g(categoryState);
					Object onDescriptionChange = composer.L();
					if (g3 || onDescriptionChange == emptyValue) {
						onDescriptionChange = new StateUpdateLambda(categoryState, 10);
						composer.h0(onDescriptionChange);
					}
					Function1 descriptionCallback = (Function1) onDescriptionChange;
					composer.q(false);
					ActivityScreensKt.ValueTextField(str4, descriptionCallback, null, localizedStrings2.isArabic() ? "الوصف (اختياري)" : "Description (optional)", 0, false, null, null, false, composer, 196608, 468);
					String parentLabel = localizedStrings2.isArabic() ? "التصنيف الأب" : "Parent";
					DayContext dayContext = this.dayContext;
					List list = dayContext.data.categories;
					// The parent path is built from the category's parentId over all categories in
					// dayContext.data. When z2.m_2.M is true for that path, the none label is
					// shown instead.
					String categoryPath = AbstractValueDecoder.buildCategoryPath(((Category) categoryState.getValue()).parentId, list);
					String parentValue = z2.m_2.M(categoryPath) ? localizedStrings2.getNoneLabel() : categoryPath;
					composer.X(396617559);
					HomeViewModel homeViewModel2 = this.viewModel;
					boolean parentInputsChanged = composer.i(homeViewModel2) | composer.i(localizedStrings2) | composer.i(dayContext) | composer.g(categoryState);
					Object onParentClick = composer.L();
					if (parentInputsChanged || onParentClick == emptyValue) {
						// The parent picker action is an ActionTask with tag 27, capturing the
						// view model, strings, day context and category state. It is rebuilt when
						// any of these four inputs reports a change.
						ActionTask actionTask = new ActionTask(homeViewModel2, localizedStrings2, dayContext, categoryState, 27);
						composer.h0(actionTask);
						onParentClick = actionTask;
					}
					Function0 parentCallback = (Function0) onParentClick;
					composer.q(false);
					ActivityScreensKt.LabeledRow(parentLabel, parentValue, parentCallback, null, "folder", null, composer, 24576, 40);
					composer.X(396623792);
					// The deadline field, status list and explanatory caption exist only while the
					// category is marked as a project.
					if (((Category) categoryState.getValue()).project) {
						String projectDeadlineLabel = localizedStrings2.isArabic() ? "موعد انتهاء المشروع" : "Project deadline";
						LocalDate localDate4 = ((Category) categoryState.getValue()).deadline;
						composer.X(396626676);
						boolean g4 = composer.g(categoryState);
						Object onDeadlineChange = composer.L();
						if (g4 || onDeadlineChange == emptyValue) {
							onDeadlineChange = new StateUpdateLambda(categoryState, 11);
							composer.h0(onDeadlineChange);
						}
						Function1 deadlineCallback = (Function1) onDeadlineChange;
						composer.q(false);
						ActivityRules.dateField(projectDeadlineLabel, localDate4, false, null, null, null, deadlineCallback, composer, 0, 60);
						ActivityScreensKt.SectionTitle(localizedStrings2.isArabic() ? "حالة المشروع" : "Project status", null, composer, 0);
						kotlin.enums.EnumEntries statuses = ProjectState.getEntries();
						int capacity = e2.o_2.i2(statuses, 10);
						ArrayList arrayList = new ArrayList<>(capacity);
						// One label is added per ProjectState entry in declaration order, so
						// projectState.ordinal() is the matching selected index. e2.o_2.i2 only
						// sizes the list.
						for (ProjectState projectItem : (Iterable<ProjectState>) statuses) {
							arrayList.add(ActivityViews.stateLabel(projectItem, localizedStrings2));
						}
						int ordinal2 = ((Category) categoryState.getValue()).projectState.ordinal();
						composer.X(396632814);
						boolean g5 = composer.g(categoryState);
						Object onStatusChange = composer.L();
						if (g5 || onStatusChange == emptyValue) {
							onStatusChange = new StateUpdateLambda(categoryState, 12);
							composer.h0(onStatusChange);
						}
						Function1 statusCallback = (Function1) onStatusChange;
						composer.q(false);
						ActivityScreensKt.OptionList(arrayList, ordinal2, statusCallback, null, false, false, composer, 0, 56);
						AppTheme.Text(localizedStrings2.isArabic() ? "حالة المشروع مستقلة عن إنجاز أنشطته ولا تغير سجلاتها." : "Project status is independent of its activities and never changes their records.", null, ((TextStyles) composer.l(AppTheme.LocalTypography)).caption, 0L, 0, null, composer, 0, 58);
					}
					composer.q(false);
					String str5 = localizedStrings2.getSaveLabel();
					composer.X(396642962);
					androidx.compose.runtime.State busyState = (androidx.compose.runtime.MutableState) this.secondary;
					boolean saveInputsChanged = composer.g(busyState) | composer.i(homeViewModel2) | composer.g(categoryState) | composer.i((CategoryEdit) this.tertiary) | composer.i(localizedStrings2) | composer.i(dayContext);
					Object onSaveClick = composer.L();
					// The save action captures the day context, view model, strings, busy state,
					// category state and CategoryEdit. It is rebuilt when any of the six inputs
					// checked above reports a change.
					if (saveInputsChanged || onSaveClick == emptyValue) {
						ActionLambda actionLambda = new ActionLambda(dayContext, this.viewModel, this.strings, (androidx.compose.runtime.MutableState) this.secondary, categoryState, (CategoryEdit) this.tertiary);
						composer.h0(actionLambda);
						onSaveClick = actionLambda;
					}
					Function0 saveCallback = (Function0) onSaveClick;
					composer.q(false);
					// Save is enabled only when flag is true and the busy value is false. For
					// example, flag true with busy true disables it.
					ActivityScreensKt.ActionText(str5, saveCallback, null, null, nameValid && !((Boolean) busyState.getValue()).booleanValue(), composer, 0, 12);
				}
				return Unit.INSTANCE;
			}
		}
	}
}
