package yellowinfoupdate

/** What Hilt generates as YellowInfoUpdateFragment_GeneratedInjector: the fragment component's type for it (nothing injected). */
interface YellowInfoUpdateFragmentComponent
