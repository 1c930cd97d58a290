package yellowinfo

/** What Hilt generates as YellowInfoFragment_GeneratedInjector: the fragment component's type for it (nothing injected). */
interface YellowInfoFragmentComponent
