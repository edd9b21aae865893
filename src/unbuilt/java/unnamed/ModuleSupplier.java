/*
 * Builds, per kind, either a value from a static a() accessor on an OpenAI model type or a
 * configured module for the victools JSON schema generator, so one Supplier class can represent
 * thirty branches. Kinds 0 to 9 only call accessors. Kinds 10 to 28 and the default build modules,
 * some wired with PredicateSwitch, ConversionFunction, SchemaAttributeResolver or ModuleBiFunction
 * objects whose behaviour is chosen by their own int. Branches that use new return a fresh module
 * on every call to get.
 */
package unnamed;

import com.github.victools.jsonschema.generator.Option;
import com.github.victools.jsonschema.generator.SchemaKeyword;
import com.github.victools.jsonschema.generator.impl.module.AdditionalPropertiesModule;
import com.github.victools.jsonschema.generator.impl.module.ConstantValueModule;
import com.github.victools.jsonschema.generator.impl.module.EnumModule;
import com.github.victools.jsonschema.generator.impl.module.FieldExclusionModule;
import com.github.victools.jsonschema.generator.impl.module.FlattenedOptionalModule;
import com.github.victools.jsonschema.generator.impl.module.FlattenedWrapperModule;
import com.github.victools.jsonschema.generator.impl.module.InlineSchemaModule;
import com.github.victools.jsonschema.generator.impl.module.MethodExclusionModule;
import com.github.victools.jsonschema.generator.impl.module.SimpleTypeModule;
import com.github.victools.jsonschema.generator.impl.module.SimplifiedOptionalModule;
import com.github.victools.jsonschema.generator.impl.module.SingleValueAsArrayModule;
import com.openai.models.OAuthErrorCode;
import com.openai.models.moderations.Moderation;
import com.openai.models.moderations.ModerationModel;
import com.openai.models.realtime.NoiseReductionType;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URI;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.OffsetTime;
import java.time.Period;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;
import java.util.function.Supplier;
import java.util.stream.Stream;

public final class ModuleSupplier implements Supplier {

    /**
     * Fixed at construction. 0 to 28 have their own cases, and every other value, negatives
     * included, reaches the default branch.
     */
    public final int kind;

    public ModuleSupplier(int i) {

        this.kind = i;

    }

    @Override

    public final Object get() {

        switch (this.kind) {

            case 0:

                return Moderation.CategoryAppliedInputTypes.SelfHarm.a();

            case 1:

                return Moderation.CategoryAppliedInputTypes.SelfHarmInstruction.a();

            case 2:

                return Moderation.CategoryAppliedInputTypes.SelfHarmIntent.a();

            case 3:

                return Moderation.CategoryAppliedInputTypes.Sexual.a();

            case 4:

                return Moderation.CategoryAppliedInputTypes.SexualMinor.a();

            case 5:

                return Moderation.CategoryAppliedInputTypes.Violence.a();

            case 6:

                return Moderation.CategoryAppliedInputTypes.ViolenceGraphic.a();

            case 7:

                return ModerationModel.a();

            case 8:

                return NoiseReductionType.a();

            case 9:

                return OAuthErrorCode.a();

            case 10:

                // Kind 10 starts from the same SimpleTypeModule.a() that kind 12 returns bare,
                // then registers the extra Java types below before returning.
                SimpleTypeModule simpleTypeModule = SimpleTypeModule.a();

                // c pairs a Java type with a format string: LocalDate gets "date", and below, UUID
                // gets "uuid" and URI gets "uri".
                simpleTypeModule.c(LocalDate.class, "date");

                // Each class in these groups is registered through a SchemaTypeConsumer whose int
                // (8, 9, 10 and later 1) selects how it registers. This lets one consumer class
                // serve the date-time, time, duration and decimal groups.
                Stream.of(new Class[]{LocalDateTime.class, ZonedDateTime.class, OffsetDateTime.class, Instant.class, Date.class, Calendar.class}).forEach(new SchemaTypeConsumer(simpleTypeModule, 8));

                Stream.of(new Class[]{LocalTime.class, OffsetTime.class}).forEach(new SchemaTypeConsumer(simpleTypeModule, 9));

                Stream.of(new Class[]{Duration.class, Period.class}).forEach(new SchemaTypeConsumer(simpleTypeModule, 10));

                simpleTypeModule.c(UUID.class, "uuid");

                simpleTypeModule.c(URI.class, "uri");

                // ZoneId and BigInteger go through b with a SchemaKeyword type tag and null in
                // place of a format string.
                simpleTypeModule.b(ZoneId.class, SchemaKeyword.TAG_TYPE_STRING, null);

                simpleTypeModule.b(BigInteger.class, SchemaKeyword.TAG_TYPE_INTEGER, null);

                Stream.of(new Class[]{BigDecimal.class, Number.class}).forEach(new SchemaTypeConsumer(simpleTypeModule, 1));

                // Returns the same instance that received every registration above.
                return simpleTypeModule;

            case 11:

                return new InlineSchemaModule();

            case 12:

                return SimpleTypeModule.a();

            case 13:

                // Kinds 13 to 15 differ only in the function given to EnumModule: none, or a
                // ConversionFunction of kind 15 or 14. These are swapped relative to the case
                // numbers, so keep each pairing as written.
                return new EnumModule(null);

            case 14:

                return new EnumModule(new ConversionFunction(15));

            case 15:

                return new EnumModule(new ConversionFunction(14));

            case 16:

                Option option = Option.SCHEMA_VERSION_INDICATOR;

                return new SimplifiedOptionalModule();

            case 17:

                return new FlattenedOptionalModule();

            case 18:

                Option option2 = Option.SCHEMA_VERSION_INDICATOR;

                // The wrapper type given is java.util.function.Supplier.
                return new FlattenedWrapperModule(Supplier.class);

            case 19:

                return new ConstantValueModule();

            case 20:

                // Kinds 20 to 23 pass PredicateSwitch kinds 7, 9, 8 and 10, which is not
                // ascending, so the mapping must be kept case by case.
                return new FieldExclusionModule(new PredicateSwitch(7));

            case 21:

                return new FieldExclusionModule(new PredicateSwitch(9));

            case 22:

                return new FieldExclusionModule(new PredicateSwitch(8));

            case 23:

                return new FieldExclusionModule(new PredicateSwitch(10));

            case 24:

                // Kinds 24 to 26 pass PredicateSwitch kinds 25, 24 and 26 to
                // MethodExclusionModule.
                return new MethodExclusionModule(new PredicateSwitch(25));

            case 25:

                return new MethodExclusionModule(new PredicateSwitch(24));

            case 26:

                return new MethodExclusionModule(new PredicateSwitch(26));

            case 27:

                SchemaAttributeResolver schemaAttributeResolver = new SchemaAttributeResolver(0);

                ModuleBiFunction moduleBiFunction = new ModuleBiFunction(0);

                ModuleBiFunction moduleBiFunction2 = new ModuleBiFunction(1);

                // Kind 27 uses the three-argument constructor with resolver kind 0 and
                // ModuleBiFunction kinds 0 and 1, while the default uses the one-argument
                // constructor with resolver kind 1.
                return new AdditionalPropertiesModule(schemaAttributeResolver, moduleBiFunction, moduleBiFunction2);

            case 28:

                return new SingleValueAsArrayModule();

            default:

                return new AdditionalPropertiesModule(new SchemaAttributeResolver(1));

        }

    }

}
