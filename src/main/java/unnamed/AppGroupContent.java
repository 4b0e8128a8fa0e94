/*
 * Composes one row for an app group entry as a RowScope content lambda. The row holds the supplied
 * contentLambda first, then a column that takes the leftover width and shows the bold name over
 * secondary lines, then a row of badge chips with user and UID labels. Which secondary lines
 * appear depends on expanded and isSingleItem, checked in that order. Every input is a final field
 * set by the constructor and only read during invoke, so new data needs a new instance. Node
 * starts and endGroup(true) calls nest: the outer row encloses both the column and the chip row.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import cam.su.kernel.R;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppGroupContent implements Function3 {
   public final Function2 contentLambda;
   public final String name;
   public final boolean expanded;
   public final String label;
   public final boolean isSingleItem;
   public final String title;
   public final long uid;
   public final String subtitle;
   public final List apps;
   /**
    * userId picks the chip layout: zero gives one UID chip built from uidValue, while any other
    * value gives a USER chip plus a UID chip built from userIdOffset.
    */
   public final int userId;
   public final int userIdOffset;
   public final int uidValue;

   public AppGroupContent(Function2 contentLambda, String name, boolean expanded, String label, boolean isSingleItem, String title, long uid, String subtitle, List apps, int userId, int userIdOffset, int uidValue) {
      this.contentLambda = contentLambda;
      this.name = name;
      this.expanded = expanded;
      this.label = label;
      this.isSingleItem = isSingleItem;
      this.title = title;
      this.uid = uid;
      this.subtitle = subtitle;
      this.apps = apps;
      this.userId = userId;
      this.userIdOffset = userIdOffset;
      this.uidValue = uidValue;
   }

   @Override
   public Object invoke(Object scope, Object composerObj, Object changedParams) {
      RowScope rowScope = (RowScope)scope;
      Composer composer = (Composer)composerObj;
      int changed = (Integer)changedParams;
      // getClass on a null scope throws NullPointerException, so a missing RowScope fails here
      // before anything is composed.
      rowScope.getClass();
      boolean shouldCompose;
      // Skipping is only possible with the 16 bit set and the 1 bit clear: changed 16 gives 16 and
      // shouldCompose false, while 17 or 0 leave it true.
      if ((changed & 17) != 16) {
         shouldCompose = true;
      } else {
         shouldCompose = false;
      }

      // When shouldExecute declines, the else branch calls skipToGroupEnd, so the children
      // composed last time are kept unchanged.
      if (composer.shouldExecute(changed & 1, shouldCompose)) {
         // Outer row: icon slot, text column and user labels
         Alignment.Vertical centerY = SumoWallpaper.VERTICAL_CENTER;
         MeasurePolicy rowPolicy = RowLayoutKt.rowMeasurePolicy(Arrangements.start, centerY, composer, 48);
         // Long.hashCode folds the 64-bit compound key into an int (high half XOR low half) for
         // the key-hash setter.
         int compKey = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap coords = composer.currentLocals();
         Modifier baseModifier = Modifier.Companion;
         Modifier rowModifier = ModifierUtils.rememberAndApplyModifier(composer, baseModifier);
         ComposeUiNode.Companion.getClass();
         // startNode must come before createNode or useNode; a new node is built only while
         // inserting, otherwise the node from the previous composition is reused.
         composer.startNode();
         boolean inserting = composer.inserting;
         Function0 nodeFactory = NodeFactories.LAYOUT_NODE;
         if (inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         NodeUpdaters setMeasurePolicy = SumoWallpaper.SET_MEASURE_POLICY;
         // These setters run after the node exists, so policy, locals, key hash and modifier land
         // on this row node; the same updaters are reused for the column and the chip row below.
         ComposerSetters.set(composer, setMeasurePolicy, rowPolicy);
         NodeUpdaters setLocals = SumoWallpaper.SET_LOCALS;
         ComposerSetters.set(composer, setLocals, coords);
         Integer keyHash = compKey;
         NodeUpdaters setKeyHash = SumoWallpaper.SET_KEY_HASH;
         ComposerSetters.set(composer, setKeyHash, keyHash);
         NodeHook applyKeyHash = SumoWallpaper.APPLY_NODE_HOOK;
         ComposerSetters.applyKeyHash(composer, applyKeyHash);
         NodeUpdaters setModifier = SumoWallpaper.SET_MODIFIER;
         ComposerSetters.set(composer, setModifier, rowModifier);
         Integer noChanges = 0;
         // contentLambda fills the first slot of the row and gets 0 as its changed flags, so it
         // receives no skip hints from here.
         this.contentLambda.invoke(composer, noChanges);

         // Text column taking the remaining width
         Modifier weightMod = ModifierFactory.padding(baseModifier, 12.0F, 0.0F, 8.0F, 0.0F, 10).then(new LayoutWeightElement(1.0F, true));
         MeasurePolicy columnPolicy = ColumnLayoutKt.columnMeasurePolicy(Arrangements.top, SumoWallpaper.HORIZONTAL_START, composer, 0);
         int colKey = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap colCoords = composer.currentLocals();
         Modifier modifier = ModifierUtils.rememberAndApplyModifier(composer, weightMod);
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         ComposerSetters.set(composer, setMeasurePolicy, columnPolicy);
         ComposerSetters.set(composer, setLocals, colCoords);
         ComposerSetters.updateKeyHash(colKey, composer, setKeyHash, composer, applyKeyHash);
         ComposerSetters.set(composer, setModifier, modifier);
         long textColor = Theme.current(composer).titleColor();
         // Weight 550 lies between the standard Medium (500) and SemiBold (600) steps.
         FontWeight bold = new FontWeight(550);
         Modifier textModifier = Modifier.Companion;
         TextKt.Text(this.name, textModifier, textColor, 0L, bold, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 1572912, 27648, 237496);

         boolean isExpanded = this.expanded;
         String label = this.label;
         // Each branch opens its own group key, so the composer can tell the layouts apart when
         // the flags change between compositions.
         if (isExpanded) {
            composer.startGroup(-1062947702);
            long textSize = TextUnits.sp(12);
            long secondaryColor = Theme.current(composer).secondaryTextColor();
            FontWeight fontWeight = FontWeight.Companion.getNormal();
            TextKt.Text(label, Modifier.Companion, secondaryColor, textSize, fontWeight, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 1597488, 27648, 237480);
            composer.endGroup(false);
         } else if (this.isSingleItem) {
            composer.startGroup(-1061495786);
            String groupSelector = this.subtitle;
            if (groupSelector.length() > 0) {
               composer.startGroup(-1061429756);
               long textSize = TextUnits.sp(12);
               long secondaryColor = Theme.current(composer).secondaryTextColor();
               FontWeight fontWeight = FontWeight.Companion.getNormal();
               TextKt.Text(groupSelector, Modifier.Companion, secondaryColor, textSize, fontWeight, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 1597488, 27648, 237480);
               composer.endGroup(false);
            } else {
               // An empty group is still opened when the subtitle is empty, so both outcomes leave
               // a group at this position.
               composer.startGroup(-1060943645);
               composer.endGroup(false);
            }

            // The app count is the only format argument of the group_contains_apps string
            // resource; three apps give that resource formatted with 3.
            int appCount = this.apps.size();
            String countText = StringResources.getFormattedString(R.string.group_contains_apps, new Object[]{appCount}, composer);
            long textSize = TextUnits.sp(12);
            long secondaryColor = Theme.current(composer).secondaryTextColor();
            FontWeight fontWeight = FontWeight.Companion.getNormal();
            TextKt.Text(countText, Modifier.Companion, secondaryColor, textSize, fontWeight, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 1597488, 27648, 237480);
            composer.endGroup(false);
         } else {
            composer.startGroup(-1062479602);
            // Example: title "Files" and uid 10123 give "Files (10123)"; the label follows on its
            // own line in the same 12 sp secondary style.
            String detailed = new StringBuilder(this.title).append(" (").append(this.uid).append(")").toString();
            long textSize = TextUnits.sp(12);
            long secondaryColor = Theme.current(composer).secondaryTextColor();
            FontWeight fontWeight = FontWeight.Companion.getNormal();
            TextKt.Text(detailed, Modifier.Companion, secondaryColor, textSize, fontWeight, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 1597488, 27648, 237480);
            long labelSize = TextUnits.sp(12);
            long labelColor = Theme.current(composer).secondaryTextColor();
            TextKt.Text(label, Modifier.Companion, labelColor, labelSize, fontWeight, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 1597488, 27648, 237480);
            composer.endGroup(false);
         }
         // Closes the column node opened for the text; the chip row below is its sibling inside
         // the outer row.
         composer.endGroup(true);

         // User and UID labels
         Alignment.Vertical rowBias = SumoWallpaper.VERTICAL_CENTER;
         // spacedBy(6) leaves a 6 dp gap between neighbouring chips.
         MeasurePolicy labelRowPolicy = RowLayoutKt.rowMeasurePolicy(Arrangements.spacedBy(6.0F), rowBias, composer, 54);
         int lblKey = Long.hashCode(composer.compoundKeyHash);
         CompositionLocalMap lblCoords = composer.currentLocals();
         Modifier lblModifier = ModifierUtils.rememberAndApplyModifier(composer, baseModifier);
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         ComposerSetters.set(composer, setMeasurePolicy, labelRowPolicy);
         ComposerSetters.set(composer, setLocals, lblCoords);
         ComposerSetters.updateKeyHash(lblKey, composer, setKeyHash, composer, applyKeyHash);
         ComposerSetters.set(composer, setModifier, lblModifier);

         int userId = this.userId;
         if (userId != 0) {
            composer.startGroup(-702482041);
            // Each chip uses the theme badge colour at 80% alpha as its background and the badge
            // text colour for its label.
            Chip.draw("USER " + userId, null, ColorValue.withAlpha(0.8F, Theme.current(composer).badgeColor()), Theme.current(composer).badgeTextColor(), composer, 0);
            Chip.draw(PrimitiveHasher.withOffset(this.userIdOffset, "UID "), null, ColorValue.withAlpha(0.8F, Theme.current(composer).badgeColor()), Theme.current(composer).badgeTextColor(), composer, 0);
            composer.endGroup(false);
         } else {
            composer.startGroup(-701939634);
            // Example: userId 0 and uidValue 10050 give a single chip "UID 10050".
            Chip.draw("UID " + this.uidValue, null, ColorValue.withAlpha(0.8F, Theme.current(composer).badgeColor()), Theme.current(composer).badgeTextColor(), composer, 0);
            composer.endGroup(false);
         }
         // These two closings end the chip row and then the outer row, mirroring the startNode
         // calls.
         composer.endGroup(true);
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
