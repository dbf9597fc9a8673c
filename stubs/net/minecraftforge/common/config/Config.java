// Stand-in for Forge 1.12.2's @Config and its nested annotations; only their names are kept.
package net.minecraftforge.common.config;

public @interface Config {
    String modid();

    String category();

    enum Type {
        INSTANCE
    }

    @interface LangKey {
        String value();
    }

    @interface Comment {
        String[] value();
    }

    @interface RangeInt {
        int min();

        int max();
    }

    @interface RangeDouble {
        double min();

        double max();
    }
}
