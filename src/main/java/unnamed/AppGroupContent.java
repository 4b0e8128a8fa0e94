package unnamed;

import cam.su.kernel.R;

import java.util.List;

public final class AppGroupContent implements ComposableFunction {
   public final ContentSlot contentLambda;
   public final String name;
   public final boolean expanded;
   public final String label;
   public final boolean isSingleItem;
   public final String title;
   public final long uid;
   public final String subtitle;
   public final List apps;
   public final int userId;
   public final int userIdOffset;
   public final int uidValue;

   public AppGroupContent(ContentSlot contentLambda, String name, boolean expanded, String label, boolean isSingleItem, String title, long uid, String subtitle, List apps, int userId, int userIdOffset, int uidValue) {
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
      ComposeScope rowScope = (ComposeScope)scope;
      ComposeContext composer = (ComposeContext)composerObj;
      int changed = (Integer)changedParams;
      rowScope.getClass();
      boolean shouldCompose;
      if ((changed & 17) != 16) {
         shouldCompose = true;
      } else {
         shouldCompose = false;
      }

      if (composer.shouldExecute(changed & 1, shouldCompose)) {
         // Outer row: icon slot, text column and user labels
         VerticalAlignment centerY = SumoWallpaper.centerVertically;
         MeasurePolicy rowPolicy = RowLayoutKt.rowMeasurePolicy(Arrangement2.start, centerY, composer, 48);
         int compKey = Long.hashCode(composer.compositionKey);
         LayoutCoordinates coords = composer.currentCoordinates();
         Dimensions baseModifier = Dimensions.DEFAULT;
         Modifier rowModifier = CoroutineBuilder.rememberAndApplyModifier(composer, baseModifier);
         LayoutConstants.INSTANCE.getClass();
         composer.startNode();
         boolean inserting = composer.inserting;
         NodeFactory nodeFactory = ContentScale.nodeFactory;
         if (inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         NodeSetter setMeasurePolicy = SumoWallpaper.setMeasurePolicy;
         ComposerSetters.set(composer, setMeasurePolicy, rowPolicy);
         NodeSetter setLocals = SumoWallpaper.setLocals;
         ComposerSetters.set(composer, setLocals, coords);
         Integer keyHash = compKey;
         NodeSetter setKeyHash = SumoWallpaper.setKeyHash;
         ComposerSetters.set(composer, setKeyHash, keyHash);
         KeyHashUpdate applyKeyHash = SumoWallpaper.applyKeyHash;
         ComposerSetters.applyKeyHash(composer, applyKeyHash);
         NodeSetter setModifier = SumoWallpaper.setModifier;
         ComposerSetters.set(composer, setModifier, rowModifier);
         Integer noChanges = 0;
         this.contentLambda.invoke(composer, noChanges);

         // Text column taking the remaining width
         Modifier weightMod = Lists.padding(baseModifier, 12.0F, 0.0F, 8.0F, 0.0F, 10).then(new WeightElement(1.0F, true));
         ColumnMeasurePolicy columnPolicy = ColumnLayoutKt.columnMeasurePolicy(Arrangement2.top, SumoWallpaper.startAlignment, composer, 0);
         int colKey = Long.hashCode(composer.compositionKey);
         LayoutCoordinates colCoords = composer.currentCoordinates();
         Modifier modifier = CoroutineBuilder.rememberAndApplyModifier(composer, weightMod);
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         ComposerSetters.set(composer, setMeasurePolicy, columnPolicy);
         ComposerSetters.set(composer, setLocals, colCoords);
         ComposeNodes.updateKeyHash(colKey, composer, setKeyHash, composer, applyKeyHash);
         ComposerSetters.set(composer, setModifier, modifier);
         long textColor = Theme.current(composer).titleColor();
         FontWeight bold = new FontWeight(550);
         Modifier textModifier = FilterMatch.emptyModifier();
         Shape.drawIcon(this.name, textModifier, textColor, 0L, bold, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 1572912, 27648, 237496);

         boolean isExpanded = this.expanded;
         String label = this.label;
         if (isExpanded) {
            composer.startGroup(-1062947702);
            long textSize = WaveRenderer2.packInt(12);
            long secondaryColor = Theme.current(composer).secondaryTextColor();
            FontWeight fontWeight = FontWeight.REGULAR;
            Shape.drawIcon(label, FilterMatch.emptyModifier(), secondaryColor, textSize, fontWeight, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 1597488, 27648, 237480);
            composer.endGroup(false);
         } else if (this.isSingleItem) {
            composer.startGroup(-1061495786);
            String groupSelector = this.subtitle;
            if (groupSelector.length() > 0) {
               composer.startGroup(-1061429756);
               long textSize = WaveRenderer2.packInt(12);
               long secondaryColor = Theme.current(composer).secondaryTextColor();
               FontWeight fontWeight = FontWeight.REGULAR;
               Shape.drawIcon(groupSelector, FilterMatch.emptyModifier(), secondaryColor, textSize, fontWeight, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 1597488, 27648, 237480);
               composer.endGroup(false);
            } else {
               composer.startGroup(-1060943645);
               composer.endGroup(false);
            }

            int appCount = this.apps.size();
            String countText = StringUtil.format(R.string.group_contains_apps, new Object[]{appCount}, composer);
            long textSize = WaveRenderer2.packInt(12);
            long secondaryColor = Theme.current(composer).secondaryTextColor();
            FontWeight fontWeight = FontWeight.REGULAR;
            Shape.drawIcon(countText, FilterMatch.emptyModifier(), secondaryColor, textSize, fontWeight, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 1597488, 27648, 237480);
            composer.endGroup(false);
         } else {
            composer.startGroup(-1062479602);
            String detailed = new StringBuilder(this.title).append(" (").append(this.uid).append(")").toString();
            long textSize = WaveRenderer2.packInt(12);
            long secondaryColor = Theme.current(composer).secondaryTextColor();
            FontWeight fontWeight = FontWeight.REGULAR;
            Shape.drawIcon(detailed, FilterMatch.emptyModifier(), secondaryColor, textSize, fontWeight, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 1597488, 27648, 237480);
            long labelSize = WaveRenderer2.packInt(12);
            long labelColor = Theme.current(composer).secondaryTextColor();
            Shape.drawIcon(label, FilterMatch.emptyModifier(), labelColor, labelSize, fontWeight, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 1597488, 27648, 237480);
            composer.endGroup(false);
         }
         composer.endGroup(true);

         // User and UID labels
         VerticalBias rowBias = SumoWallpaper.centerAlignment;
         ColumnMeasurePolicy labelRowPolicy = ColumnLayoutKt.columnMeasurePolicy(new SpacedBy(6.0F, true, new CoroutineGuard((byte)1)), rowBias, composer, 54);
         int lblKey = Long.hashCode(composer.compositionKey);
         LayoutCoordinates lblCoords = composer.currentCoordinates();
         Modifier lblModifier = CoroutineBuilder.rememberAndApplyModifier(composer, baseModifier);
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         ComposerSetters.set(composer, setMeasurePolicy, labelRowPolicy);
         ComposerSetters.set(composer, setLocals, lblCoords);
         ComposeNodes.updateKeyHash(lblKey, composer, setKeyHash, composer, applyKeyHash);
         ComposerSetters.set(composer, setModifier, lblModifier);

         int userId = this.userId;
         if (userId != 0) {
            composer.startGroup(-702482041);
            Chip.draw("USER " + userId, null, Color.copy(0.8F, Theme.current(composer).badgeColor()), Theme.current(composer).badgeTextColor(), composer, 0);
            Chip.draw(PrimitiveHasher.withOffset(this.userIdOffset, "UID "), null, Color.copy(0.8F, Theme.current(composer).badgeColor()), Theme.current(composer).badgeTextColor(), composer, 0);
            composer.endGroup(false);
         } else {
            composer.startGroup(-701939634);
            Chip.draw("UID " + this.uidValue, null, Color.copy(0.8F, Theme.current(composer).badgeColor()), Theme.current(composer).badgeTextColor(), composer, 0);
            composer.endGroup(false);
         }
         composer.endGroup(true);
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
