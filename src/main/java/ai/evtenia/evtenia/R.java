package ai.evtenia.evtenia;

public final class R {
    private R () { }
    public static final class xml {
        private xml () { }
        public static final int videokitpaths = 2132082691;
    }
}
