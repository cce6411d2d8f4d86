// Served by LoadUrlActivity in place of each script a page asks for: the page loads without running its own scripts.
